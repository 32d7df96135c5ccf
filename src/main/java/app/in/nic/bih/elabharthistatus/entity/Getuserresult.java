/*
 * Wraps one result reply from a ksoap2 SoapObject: the Result, Error and UserId properties go into
 * Resultdata, Error and USerid. Fields default to empty strings and are package-private. The
 * KvmSerializable methods expose no properties, so the values move only through the named
 * accessors.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Getuserresult implements KvmSerializable,Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * These field names start with capitals, so setResultdata and setError assign them without
     * this. setUSerid needs this because its parameter has the same name as the field.
     */
    String Resultdata = "",Error = "",USerid = "";
    public Getuserresult(){

    }
    /**
     * Each property goes through toString, so a reply missing Result, Error or UserId makes
     * construction throw.
     */
    public Getuserresult(SoapObject obj){
     this.Resultdata = obj.getProperty("Result").toString();
     this.Error = obj.getProperty("Error").toString();
     this.USerid = obj.getProperty("UserId").toString();

    }

    public String getResultdata() {
        return Resultdata;
    }

    public void setResultdata(String resultdata) {
        Resultdata = resultdata;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getUSerid() {
        return USerid;
    }

    public void setUSerid(String USerid) {
        this.USerid = USerid;
    }

    @Override
    public Object getProperty(int i) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {

    }
}
