// Stand-in for the ksoap2 SOAP client, which no registry serves: the members the app calls.
package org.ksoap2;

import java.io.IOException;

/** A fault the server answered with; its message is the faultstring. */
public class SoapFault extends IOException {
    public SoapFault(String faultstring) {
        super(faultstring);
    }
}
