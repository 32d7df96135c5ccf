/*
 * Holds one beneficiary record, filled either field by field through setters or in one pass from a
 * ksoap2 SoapObject reply. The SoapObject constructor sets nine of the fifteen string fields.
 * District, block and panchayat codes, epic, maxid and status stay null until their setters run.
 * Instances are java.io.Serializable, so the whole record can be written out and read back as one
 * object.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or renaming members changes that id, and instances serialized before the change then
 * fail to deserialize.
 */
public class BeneficiaryPhoto implements Serializable {
    /**
     * Static reference to this type's Class object, reachable without an instance.
     */
    public static Class<BeneficiaryPhoto> BENEFICIARY_CLASS = BeneficiaryPhoto.class;
    private String _benid;
    private String _benname;
    private String _benFname;
    private String _distcode;
    private String _blockcode;
    private String _panchayatcode;
    private String _accountno;
    private String _ifsc;
    private String _uid;
    private String _epic;
    private String _mobile;
    private String _maxid;
    private String _status;
    private String _benphot;
    private String _benidphoto;

    /**
     * Leaves every field null; callers fill what they need through the setters, and any getter
     * whose field was never set returns null.
     */
    public BeneficiaryPhoto() {

    }

    /**
     * Copies nine named properties: BenId into _benid, BenName, FatherHusbandName into _benFname,
     * BenAccount, IFSC, AdharNo into _uid, MobileNo, MoblePhotoPath into _benphot and IdPhotoPath
     * into _benidphoto. Keys must match the reply exactly, spelling included. Each value goes
     * through toString, so an absent value makes construction throw rather than leave the field
     * null.
     */
    public BeneficiaryPhoto(SoapObject obj){
        this._benid = obj.getProperty("BenId").toString();
        this._benname = obj.getProperty("BenName").toString();
        this._benFname = obj.getProperty("FatherHusbandName").toString();
        this._accountno = obj.getProperty("BenAccount").toString();
        this._ifsc = obj.getProperty("IFSC").toString();
        this._uid = obj.getProperty("AdharNo").toString();
        this._mobile = obj.getProperty("MobileNo").toString();
        this._benphot = obj.getProperty("MoblePhotoPath").toString();
        this._benidphoto = obj.getProperty("IdPhotoPath").toString();

    }




    /**
     * Returns the string copied from the MoblePhotoPath property, or the last value passed to
     * set_benphot.
     */
    public String get_benphot() {
        return _benphot;
    }

    public void set_benphot(String _benphot) {
        this._benphot = _benphot;
    }


    /**
     * Returns the string copied from the IdPhotoPath property, or the last value passed to
     * set_benidphoto.
     */
    public String get_benidphoto() {
        return _benidphoto;
    }

    public void set_benidphoto(String _benidphoto) {
        this._benidphoto = _benidphoto;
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

    public String get_panchayatcode() {
        return _panchayatcode;
    }

    public void set_panchayatcode(String _panchayatcode) {
        this._panchayatcode = _panchayatcode;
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

    /**
     * When the object is built from SOAP, this holds the AdharNo property.
     */
    public String get_uid() {
        return _uid;
    }

    public void set_uid(String _uid) {
        this._uid = _uid;
    }

    public String get_epic() {
        return _epic;
    }

    public void set_epic(String _epic) {
        this._epic = _epic;
    }

    public String get_mobile() {
        return _mobile;
    }

    public void set_mobile(String _mobile) {
        this._mobile = _mobile;
    }

    public String get_maxid() {
        return _maxid;
    }

    public void set_maxid(String _maxid) {
        this._maxid = _maxid;
    }

    public String get_status() {
        return _status;
    }

    public void set_status(String _status) {
        this._status = _status;
    }
}
