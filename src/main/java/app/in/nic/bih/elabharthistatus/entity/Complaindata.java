/*
 * Collects one complaint's details as plain strings, each set separately, with no SOAP constructor
 * and no serialization support. All thirteen fields start as empty strings, so a getter for an
 * unset field returns "" rather than null. The fields carry no access modifier, so classes in this
 * package can read or write them directly as well as through the accessors.
 */
package app.in.nic.bih.elabharthistatus.entity;

public class Complaindata {
    /**
     * Static reference to this type's Class object, reachable without an instance.
     */
    public static Class<Complaindata> UPLOAD_CLASS = Complaindata.class;
    /**
     * Package-private fields: code in this package that assigns them directly bypasses the
     * setters, so a change made to a setter does not cover those writes.
     */
    String _Distid = "",_BlockId="",_PanchayatId="",_benName = "",_benFname = "",_Aadharnum="",_AdharardName= "",_mobilenum = "",_sanctiondate ="";
    String _sanctionnum = "",_complain = "",_ifscnum= "",_accountnum = "";

    public String get_Distid() {
        return _Distid;
    }

    public void set_Distid(String _Distid) {
        this._Distid = _Distid;
    }

    public String get_BlockId() {
        return _BlockId;
    }

    public void set_BlockId(String _BlockId) {
        this._BlockId = _BlockId;
    }

    public String get_PanchayatId() {
        return _PanchayatId;
    }

    public void set_PanchayatId(String _PanchayatId) {
        this._PanchayatId = _PanchayatId;
    }

   public String get_benFname() {
        return _benFname;
    }

    public void set_benFname(String _benFname) {
        this._benFname = _benFname;
    }

    public String get_benName() {
        return _benName;
    }

    public void set_benName(String _benName) {
        this._benName = _benName;
    }

    /**
     * _Aadharnum and _AdharardName are independent fields; setting one leaves the other untouched.
     */
    public String get_Aadharnum() {
        return _Aadharnum;
    }

    public void set_Aadharnum(String _Aadharnum) {
        this._Aadharnum = _Aadharnum;
    }

    public String get_AdharardName() {
        return _AdharardName;
    }

    public void set_AdharardName(String _AdharardName) {
        this._AdharardName = _AdharardName;
    }

    /**
     * The sanction date is kept as text with no format check, so it is returned exactly as it was
     * set.
     */
    public String get_sanctiondate() {
        return _sanctiondate;
    }

    public void set_sanctiondate(String _sanctiondate) {
        this._sanctiondate = _sanctiondate;
    }

    public String get_mobilenum() {
        return _mobilenum;
    }

    public void set_mobilenum(String _mobilenum) {
        this._mobilenum = _mobilenum;
    }

    public String get_sanctionnum() {
        return _sanctionnum;
    }

    public void set_sanctionnum(String _sanctionnum) {
        this._sanctionnum = _sanctionnum;
    }

    public String get_complain() {
        return _complain;
    }

    public void set_complain(String _complain) {
        this._complain = _complain;
    }

    public String get_ifscnum() {
        return _ifscnum;
    }

    public void set_ifscnum(String _ifscnum) {
        this._ifscnum = _ifscnum;
    }

    public String get_accountnum() {
        return _accountnum;
    }

    public void set_accountnum(String _accountnum) {
        this._accountnum = _accountnum;
    }
}
