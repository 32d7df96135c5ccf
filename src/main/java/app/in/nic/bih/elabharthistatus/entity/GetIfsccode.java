/*
 * Holds one district code, branch code and IFSC value read from a ksoap2 SoapObject, with all
 * three defaulting to empty strings. The KvmSerializable methods expose no properties, so the
 * values move only through the named accessors. The class is also java.io.Serializable with a
 * fixed version id.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetIfsccode implements KvmSerializable,Serializable {
    /**
     * The id stays 1 when fields change, so older serialized forms are not rejected on version
     * grounds. Fields absent from such a stream come back null, not "", because field initializers
     * do not run during deserialization.
     */
    private static final long serialVersionUID = 1L;
    public static Class<GetIfsccode> IFSCCLASS = GetIfsccode.class;
    private String _DistCode="", _BranchCode="", _Ifsccode="";

    public GetIfsccode() {

    }

    /**
     * The IFSC value is read from the key IFSC, which differs from the field name. Each value goes
     * through toString, so a missing key makes construction throw.
     */
    public GetIfsccode(SoapObject obj){
        this._DistCode = obj.getProperty("DistrictCode").toString();
        this._BranchCode = obj.getProperty("BranchCode").toString();
        this._Ifsccode = obj.getProperty("IFSC").toString();
    }

    public String get_DistCode() {
        return _DistCode;
    }

    public void set_DistCode(String _DistCode) {
        this._DistCode = _DistCode;
    }

    public String get_BranchCode() {
        return _BranchCode;
    }

    public void set_BranchCode(String _BranchCode) {
        this._BranchCode = _BranchCode;
    }

    public String get_Ifsccode() {
        return _Ifsccode;
    }

    public void set_Ifsccode(String _Ifsccode) {
        this._Ifsccode = _Ifsccode;
    }

    /**
     * Returns null for every index and reports zero properties below, so ksoap2 sees no fields on
     * this object.
     */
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
