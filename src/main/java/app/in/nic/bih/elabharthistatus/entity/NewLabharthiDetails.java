/*
 * Holds fourteen string fields for one beneficiary entry, including sanction data, a problem text,
 * and the uploader, role and entry date recorded with it. Fields are private, start null and
 * change only through setters, since the sole constructor takes no arguments. There is no SOAP
 * constructor and no serialization support.
 */
package app.in.nic.bih.elabharthistatus.entity;

public class NewLabharthiDetails {
    /**
     * Static reference to this type's Class object, reachable without an instance.
     */
    public static Class<NewLabharthiDetails> EDITEDBENEFICIARYDETAILS_CLASS = NewLabharthiDetails.class;
    /**
     * Unlike the classes here that initialise their strings to "", these fields start null. Code
     * that concatenates or compares them must handle null.
     */
    private String _benid;
    private String _benname;
    private String _benFname;
    private String _accountno;
    private String _ifsc;
    private String _uid;
    private String _sanctionno;
    private String _sanctiondate;
    private String _mobile;
    private String _nameinaadhar;
    private String _problem;
    private String _UploadedBy;
    private String _UserRole;
    /**
     * Entry date is stored as text with no format check.
     */
    private String _EntryDate;

    /**
     * Leaves all fourteen fields null; a getter called before its setter returns null.
     */
    public NewLabharthiDetails() {

    }

    public String get_benid() {
        return _benid;
    }

    public void set_benid(String _benid) {
        this._benid = _benid;
    }

    public String get_benname() {
        return _benname;
    }

    public void set_benname(String _benname) {
        this._benname = _benname;
    }

    public String get_benFname() {
        return _benFname;
    }

    public void set_benFname(String _benFname) {
        this._benFname = _benFname;
    }

    public String get_accountno() {
        return _accountno;
    }

    public void set_accountno(String _accountno) {
        this._accountno = _accountno;
    }

    public String get_ifsc() {
        return _ifsc;
    }

    public void set_ifsc(String _ifsc) {
        this._ifsc = _ifsc;
    }

    public String get_uid() {
        return _uid;
    }

    public void set_uid(String _uid) {
        this._uid = _uid;
    }

    public String get_sanctionno() {
        return _sanctionno;
    }

    public void set_sanctionno(String _sanctionno) {
        this._sanctionno = _sanctionno;
    }

    public String get_sanctiondate() {
        return _sanctiondate;
    }

    public void set_sanctiondate(String _sanctiondate) {
        this._sanctiondate = _sanctiondate;
    }

    public String get_mobile() {
        return _mobile;
    }

    public void set_mobile(String _mobile) {
        this._mobile = _mobile;
    }

    public String get_nameinaadhar() {
        return _nameinaadhar;
    }

    public void set_nameinaadhar(String _nameinaadhar) {
        this._nameinaadhar = _nameinaadhar;
    }

    public String get_problem() {
        return _problem;
    }

    public void set_problem(String _problem) {
        this._problem = _problem;
    }

    public String get_UploadedBy() {
        return _UploadedBy;
    }

    public void set_UploadedBy(String _UploadedBy) {
        this._UploadedBy = _UploadedBy;
    }

    public String get_UserRole() {
        return _UserRole;
    }

    public void set_UserRole(String _UserRole) {
        this._UserRole = _UserRole;
    }

    public String get_EntryDate() {
        return _EntryDate;
    }

    public void set_EntryDate(String _EntryDate) {
        this._EntryDate = _EntryDate;
    }
}
