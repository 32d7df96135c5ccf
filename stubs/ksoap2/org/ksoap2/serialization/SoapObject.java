// Stand-in for the ksoap2 SOAP client, which no registry serves: the members the app calls.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/** An element with named properties: a request being built, or a reply element with children. */
public class SoapObject {
    private final String namespace;
    private final String name;
    /**
     * Unlike ksoap2's SoapObject, which implements KvmSerializable and keeps attributes beside its
     * properties, this stub implements no interface and holds only these parallel name and value
     * lists.
     */
    private final List<String> names = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public String getPropertyName(int index) {
        return names.get(index);
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    public Object getProperty(String name) {
        int index = names.indexOf(name);
        if (index < 0) {
            throw new RuntimeException("illegal property: " + name);
        }
        return values.get(index);
    }

    public int getPropertyCount() {
        return values.size();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (int i = 0; i < values.size(); i++) {
            text.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return text.append('}').toString();
    }
}
