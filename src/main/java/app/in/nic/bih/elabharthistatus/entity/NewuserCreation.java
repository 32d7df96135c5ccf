/*
 * Collects eight string fields for a new user: an imeinum, district and block codes, user id,
 * password, mobile number, role and name, each set separately. All start as empty strings, so
 * unset getters return "". They are package-private, so classes in this package can also read or
 * write them directly.
 */
package app.in.nic.bih.elabharthistatus.entity;

public class NewuserCreation {
 /**
  * Static reference to this type's Class object, reachable without an instance.
  */
 public static Class<NewuserCreation> NewuserCreation_CLASS = NewuserCreation.class;
 String  _imeinum = "",_distcode = "",_blockcode = "",_userId = "",_password = "",_mobilenum = "",_userrole = "",_name = "";

    public String get_imeinum() {
        return _imeinum;
    }

    public void set_imeinum(String _imeinum) {
        this._imeinum = _imeinum;
    }

    public String get_distcode() {
        return _distcode;
    }

    public void set_distcode(String _distcode) {
        this._distcode = _distcode;
    }

    public String get_blockcode() {
        return _blockcode;
    }

    public void set_blockcode(String _blockcode) {
        this._blockcode = _blockcode;
    }

    public String get_userId() {
        return _userId;
    }

    public void set_userId(String _userId) {
        this._userId = _userId;
    }

    public String get_password() {
        return _password;
    }

    /**
     * Stores the text exactly as given; this class validates none of its fields.
     */
    public void set_password(String _password) {
        this._password = _password;
    }

    public String get_userrole() {
        return _userrole;
    }

    public void set_userrole(String _userrole) {
        this._userrole = _userrole;
    }

    public String get_mobilenum() {
        return _mobilenum;
    }

    public void set_mobilenum(String _mobilenum) {
        this._mobilenum = _mobilenum;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }
}
