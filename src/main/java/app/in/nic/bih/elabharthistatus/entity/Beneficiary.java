/*
 * Holds a beneficiary's identity, location codes, bank and contact details as strings. An instance
 * is filled either from a SoapObject or field by field through setters. The response element names
 * match the field names without the leading underscore, for example "benid" for _benid. No field
 * has an initial value, so an instance built with the no-argument constructor returns null from
 * every getter until a setter is called.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

public class Beneficiary implements Serializable {

    /**
     * Class token for this record type, exposed as a public static field.
     */
    public static Class<Beneficiary> BENEFICIARY_CLASS = Beneficiary.class;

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
    /**
     * _maxid and _status are copied as text like the other fields. No comparison or numeric
     * handling of either takes place in this class.
     */
    private String _maxid;
    private String _status;


    public Beneficiary() {
    }

    /**
     * Reads thirteen elements in field order and stores each one through toString without
     * trimming. If any name is absent from the response, getProperty throws and the object is not
     * built. The result is never a partly filled record.
     */
    public Beneficiary(final SoapObject obj) {
        this._benid = obj.getProperty("benid").toString();
        this._benname = obj.getProperty("benname").toString();
        this._benFname = obj.getProperty("benFname").toString();
        this._distcode = obj.getProperty("distcode").toString();
        this._blockcode = obj.getProperty("blockcode").toString();
        this._panchayatcode = obj.getProperty("panchayatcode").toString();
        this._accountno = obj.getProperty("accountno").toString();
        this._ifsc = obj.getProperty("ifsc").toString();
        this._uid = obj.getProperty("uid").toString();
        this._epic = obj.getProperty("epic").toString();
        this._mobile = obj.getProperty("mobile").toString();
        this._maxid = obj.getProperty("maxid").toString();
        this._status = obj.getProperty("status").toString();
    }

    /**
     * The getters and setters pass values through unchanged and accept null.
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
