/*
 * Gathers twelve string fields for one record, including an image string and an otp value, each
 * set separately. Every field starts as an empty string, so a getter for an unset field returns ""
 * rather than null. The class has only the implicit constructor and no serialization support.
 */
package app.in.nic.bih.elabharthistatus.entity;

public class InsertAadhardetails {
    /**
     * Static reference to this type's Class object, reachable without an instance.
     */
    public static Class<InsertAadhardetails> UPLOADAADhar_CLASS = InsertAadhardetails.class;
    /**
     * aadharno has no leading underscore, so its accessors are getAadharno and setAadharno rather
     * than following the get_/set_ pattern of the other fields.
     */
    String _Regno = "",_BenId = "",_fathername= "",_name = "",aadharno ="",_nameinaadhar = "",_sanctionnumber= "",_sanctiondate = "";
    String _dob_year = "",_aadharImage = "",_mobile = "",_otp = "";

    public String get_Regno() {
        return _Regno;
    }

    public void set_Regno(String _Regno) {
        this._Regno = _Regno;
    }

    public String get_BenId() {
        return _BenId;
    }

    public void set_BenId(String _BenId) {
        this._BenId = _BenId;
    }

    public String get_fathername() {
        return _fathername;
    }

    public void set_fathername(String _fathername) {
        this._fathername = _fathername;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public String getAadharno() {
        return aadharno;
    }

    public void setAadharno(String aadharno) {
        this.aadharno = aadharno;
    }

    public String get_otp() {
        return _otp;
    }

    public void set_otp(String _otp) {
        this._otp = _otp;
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

    public String get_sanctionnumber() {
        return _sanctionnumber;
    }

    public void set_sanctionnumber(String _sanctionnumber) {
        this._sanctionnumber = _sanctionnumber;
    }

    public String get_sanctiondate() {
        return _sanctiondate;
    }

    public void set_sanctiondate(String _sanctiondate) {
        this._sanctiondate = _sanctiondate;
    }

    /**
     * _dob_year is plain text; nothing restricts it to a year value.
     */
    public String get_dob_year() {
        return _dob_year;
    }

    public void set_dob_year(String _dob_year) {
        this._dob_year = _dob_year;
    }

    /**
     * The image is held as a single String; no encoding or size check happens here, so whatever
     * text the caller sets comes back unchanged.
     */
    public String get_aadharImage() {
        return _aadharImage;
    }

    public void set_aadharImage(String _aadharImage) {
        this._aadharImage = _aadharImage;
    }
}
