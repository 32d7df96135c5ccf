// Stand-in for the ksoap2 SOAP client, which no registry serves: the members the app calls.
package org.ksoap2.serialization;

import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

/**
 * Envelope whose body is a SoapObject. Replies stay SoapObject and SoapPrimitive trees, which is
 * what the callers read; mapped classes are only recorded.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;
    public boolean implicitTypes;
    public final Map<String, Class> mappings = new HashMap<String, Class>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public void addMapping(String namespace, String name, Class clazz) {
        mappings.put(namespace + name, clazz);
    }

    /** The first child of the reply element: the method's Result. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject reply = (SoapObject) bodyIn;
        return reply == null || reply.getPropertyCount() == 0 ? null : reply.getProperty(0);
    }
}
