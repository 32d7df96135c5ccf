package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

/**
 * The first row of the getAppLatest reply.
 */
public class Versioninfo implements Serializable {

    public static Class<Versioninfo> Versioninfo_CLASS = Versioninfo.class;

    public Versioninfo(SoapObject obj) {
    }
}
