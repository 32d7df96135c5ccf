// Stand-in for the ksoap2 SOAP client, which no registry serves: the members the app calls.
package org.ksoap2.serialization;

/** Describes one property of a KvmSerializable. */
public class PropertyInfo {
    public String name;
    public Object type;
}
