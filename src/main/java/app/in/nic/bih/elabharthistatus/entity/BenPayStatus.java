/*
 * Holds one payment record for a beneficiary, built from a SOAP response.
 * BeneficiaryPayStatusAdapter shows records of this type and reads only the from and to month of
 * each. The only constructor takes a SoapObject and fills twelve fields. The remaining fields are
 * reached only through setters. All values, numeric ones included, are kept as strings.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

public class BenPayStatus implements Serializable  {

    /**
     * Class token for this record type, exposed as a public static field.
     */
    public static Class<BenPayStatus> BENEFICIARY_PAY_STATUS_CLASS = BenPayStatus.class;

    /**
     * _id is never set by the constructor, so it stays 0 until set_id is called.
     */
    private int _id;
    private String _benid;
    private String _benname;
    private String _benFname;
    /**
     * _distcode, _blockcode, _panchayatcode and _accountno have no initial value and are not read
     * by the constructor. Their getters return null until a setter is called.
     */
    private String _distcode;
    private String _blockcode;
    private String _panchayatcode;
    private String _accountno;


    /**
     * These empty-string defaults are overwritten by the constructor. Only _billId and _gender
     * keep "" on a constructed instance.
     */
    private String _age="";
    private String _utrnno="";
    private String _paymntinfo="";

    private String _billdate ="";

    private String _fromMonth;
    private String _toMonth;
    private String _amount;
    private String _scheme;
    private String _status;
    private String _billId ="";
    private String _gender ="";
    /**
     * Maps response element names to fields, for example FatherHusbandName to _benFname,
     * PensionSchemeName to _scheme, PaymentStatus to _status and UTRNO to _utrnno. Values are
     * stored untrimmed and as text, including Amount and Age, so any arithmetic on them has to
     * parse them first. A missing element makes getProperty throw, and no record is built.
     */
    public BenPayStatus(final SoapObject obj) {
        this._benid = obj.getProperty("BenId").toString();
        this._benname = obj.getProperty("BenName").toString();
        this._benFname = obj.getProperty("FatherHusbandName").toString();
        this._age = obj.getProperty("Age").toString();
        this._fromMonth = obj.getProperty("FromMonth").toString();
        this._toMonth = obj.getProperty("ToMonth").toString();
        this._billdate = obj.getProperty("BillDate").toString();
        this._amount = obj.getProperty("Amount").toString();
        this._scheme = obj.getProperty("PensionSchemeName").toString();
        this._status = obj.getProperty("PaymentStatus").toString();
        this._utrnno = obj.getProperty("UTRNO").toString();
        this._paymntinfo = obj.getProperty("PaymentStatusInfo").toString();
    }

    /**
     * No constructor path fills _gender or _billId. These accessors are the only way to give them
     * a value other than "".
     */
    public String get_gender() {
        return _gender;
    }

    public void set_gender(String _gender) {
        this._gender = _gender;
    }

    public String get_billId() {
        return _billId;
    }

    public void set_billId(String _billId) {
        this._billId = _billId;
    }
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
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



    public String get_fromMonth() {
        return _fromMonth;
    }

    public void set_fromMonth(String _fromMonth) {
        this._fromMonth = _fromMonth;
    }

    public String get_toMonth() {
        return _toMonth;
    }

    public void set_toMonth(String _toMonth) {
        this._toMonth = _toMonth;
    }

    public String get_amount() {
        return _amount;
    }

    public void set_amount(String _amount) {
        this._amount = _amount;
    }

    public String get_scheme() {
        return _scheme;
    }

    public void set_scheme(String _scheme) {
        this._scheme = _scheme;
    }

    public String get_status() {
        return _status;
    }

    public void set_status(String _status) {
        this._status = _status;
    }

    public String get_age() {
        return _age;
    }

    public void set_age(String _age) {
        this._age = _age;
    }

    public String get_utrnno() {
        return _utrnno;
    }

    public void set_utrnno(String _utrnno) {
        this._utrnno = _utrnno;
    }

    public String get_paymntinfo() {
        return _paymntinfo;
    }

    public void set_paymntinfo(String _paymntinfo) {
        this._paymntinfo = _paymntinfo;
    }

    public String get_billdate() {
        return _billdate;
    }

    public void set_billdate(String _billdate) {
        this._billdate = _billdate;
    }

}
