/*
 * Carries a block user's sign-in state and identity as strings. It is filled in one of two ways:
 * from a SOAP reply through the SoapObject constructor, or field by field through the setters. The
 * reply constructor reads the authentication flag and eight text properties, and passes each text
 * property through text(). Password, panchayat code and IMEI are never read from the reply, so
 * only their setters fill them.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

/**
 * A block user: the BlockLogin reply, the row kept in UserLogin and the user kept in the
 * preferences.
 */
public class UserInfo implements Serializable {

    public static Class<UserInfo> USER_CLASS = UserInfo.class;

    /**
     * The field is public and has a setter but no getter, so callers read it directly.
     */
    public boolean _isAuthenticated = false;
    private String _UserID = "";
    private String _Password = "";
    private String _UserName = "";
    private String _Role = "";
    private String _DistCode = "";
    private String _DistName = "";
    private String _BlockCode = "";
    private String _BlockName = "";
    private String _BlockCodePFMS = "";
    private String _PanchayatCode = "";
    private String _IMEI = "";

    public UserInfo() {
    }

    /**
     * Reads the BlockLogin reply. A refused sign-in carries isAuthenticated false and empty
     * fields, which come back as "anyType{}" and are kept as "".
     */
    public UserInfo(SoapObject obj) {
        // parseBoolean yields true only for "true" in any letter case. Any other reply value,
        // including an empty-element placeholder, leaves the user not authenticated.
        this._isAuthenticated = Boolean.parseBoolean(obj.getProperty("isAuthenticated").toString());
        this._UserID = text(obj, "UserID");
        this._UserName = text(obj, "UserName");
        this._Role = text(obj, "Role");
        this._DistCode = text(obj, "DistCode");
        this._DistName = text(obj, "DistName");
        this._BlockCode = text(obj, "BlockCode");
        this._BlockName = text(obj, "BlockName");
        this._BlockCodePFMS = text(obj, "BlockCodePFMS");
    }

    private static String text(SoapObject obj, String name) {
        String value = obj.getProperty(name).toString();
        // Only the exact placeholder is mapped to "". For example, "anyType{}" becomes "", while
        // "Ram" or " anyType{}" with a leading space pass through unchanged.
        return value.equals("anyType{}") ? "" : value;
    }

    public void set_isAuthenticated(boolean _isAuthenticated) {
        this._isAuthenticated = _isAuthenticated;
    }

    public String get_UserID() {
        return _UserID;
    }

    public void set_UserID(String _UserID) {
        this._UserID = _UserID;
    }

    public String get_Password() {
        return _Password;
    }

    public void set_Password(String _Password) {
        this._Password = _Password;
    }

    public String get_UserName() {
        return _UserName;
    }

    public void set_UserName(String _UserName) {
        this._UserName = _UserName;
    }

    public String get_Role() {
        return _Role;
    }

    public void set_Role(String _Role) {
        this._Role = _Role;
    }

    public String get_DistCode() {
        return _DistCode;
    }

    public void set_DistCode(String _DistCode) {
        this._DistCode = _DistCode;
    }

    /**
     * There is no setter, so only the reply constructor fills this. A UserInfo rebuilt by
     * CommonPref.getUserDetails therefore always has it as "".
     */
    public String get_DistName() {
        return _DistName;
    }

    public String get_BlockCode() {
        return _BlockCode;
    }

    public void set_BlockCode(String _BlockCode) {
        this._BlockCode = _BlockCode;
    }

    public String get_BlockName() {
        return _BlockName;
    }

    /**
     * This field also has no setter, so it is empty on any UserInfo built with the no-argument
     * constructor.
     */
    public String get_BlockCodePFMS() {
        return _BlockCodePFMS;
    }

    public String get_PanchayatCode() {
        return _PanchayatCode;
    }

    public void set_PanchayatCode(String _PanchayatCode) {
        this._PanchayatCode = _PanchayatCode;
    }

    public String get_IMEI() {
        return _IMEI;
    }

    public void set_IMEI(String _IMEI) {
        this._IMEI = _IMEI;
    }
}
