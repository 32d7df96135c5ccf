// Stand-in for the ksoap2 SOAP client, which no registry serves: the members the app calls.
package org.ksoap2;

/** A SOAP envelope: the request body that goes out and the body that came back. */
public class SoapEnvelope {
    public static final int VER11 = 110;

    public final int version;
    /** The parsed reply body: a SoapObject, or a SoapFault when the server answered with a fault. */
    public Object bodyIn;
    public Object bodyOut;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
