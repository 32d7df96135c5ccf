/*
 * Holds the detail record of one beneficiary. Some values sit beside a second version that the
 * response labels ByPFMS, such as _benname with _benname_pfms and _accountno with _accountno_pfms.
 * An instance is filled from a SoapObject or through setters. BeneficiaryListAdapter shows only
 * the id, the name and the father or husband name of each record.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

public class BeneficiaryDetails implements Serializable {

    /**
     * Class token for this record type, exposed as a public static field.
     */
    public static Class<BeneficiaryDetails> BENEFICIARYDETAILS_CLASS = BeneficiaryDetails.class;

    private String _benid;
    private String _benname;
    private String _benname_pfms;
    private String _benFname;
    private String _accountno;
    private String _accountno_pfms;
    private String _epic;
    private String _rationcardno;
    private String _uid;
    private String _age;
    private String _mobile;
    private String _gender;
    /**
     * None of the fields has an initial value, so an instance built with the no-argument
     * constructor returns null from each getter until a setter is called.
     */
    private String _status;

    public BeneficiaryDetails() {
    }

    /**
     * Several element names differ from the field names: BenAccount feeds _accountno,
     * AccountNoByPFMS feeds _accountno_pfms, AdharNo feeds _uid, EpicNo feeds _epic and MobileNo
     * feeds _mobile. All thirteen values are read untrimmed through toString. An absent element
     * makes getProperty throw, so no record is built.
     */
    public BeneficiaryDetails(final SoapObject obj) {
        this._benid = obj.getProperty("BenId").toString();
        this._benname = obj.getProperty("BenName").toString();
        this._benname_pfms = obj.getProperty("BenNameByPFMS").toString();
        this._benFname = obj.getProperty("FatherHusbandName").toString();
        this._accountno = obj.getProperty("BenAccount").toString();
        this._accountno_pfms = obj.getProperty("AccountNoByPFMS").toString();
        this._epic = obj.getProperty("EpicNo").toString();
        this._rationcardno = obj.getProperty("RationCardNo").toString();
        this._uid = obj.getProperty("AdharNo").toString();
        this._age = obj.getProperty("Age").toString();
        this._mobile = obj.getProperty("MobileNo").toString();
        this._gender = obj.getProperty("Gender").toString();
        this._status = obj.getProperty("Status").toString();
    }

    /**
     * The getters and setters store and return values unchanged, with no validation.
     */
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

    public String get_benname_pfms() {
        return _benname_pfms;
    }

    public void set_benname_pfms(String _benname_pfms) {
        this._benname_pfms = _benname_pfms;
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

    public String get_accountno_pfms() {
        return _accountno_pfms;
    }

    public void set_accountno_pfms(String _accountno_pfms) {
        this._accountno_pfms = _accountno_pfms;
    }

    public String get_epic() {
        return _epic;
    }

    public void set_epic(String _epic) {
        this._epic = _epic;
    }

    public String get_rationcardno() {
        return _rationcardno;
    }

    public void set_rationcardno(String _rationcardno) {
        this._rationcardno = _rationcardno;
    }

    public String get_uid() {
        return _uid;
    }

    public void set_uid(String _uid) {
        this._uid = _uid;
    }

    public String get_age() {
        return _age;
    }

    public void set_age(String _age) {
        this._age = _age;
    }


    public String get_mobile() {
        return _mobile;
    }

    public void set_mobile(String _mobile) {
        this._mobile = _mobile;
    }

    public String get_gender() {
        return _gender;
    }

    public void set_gender(String _gender) {
        this._gender = _gender;
    }

    public String get_status() {
        return _status;
    }

    public void set_status(String _status) {
        this._status = _status;
    }


}
