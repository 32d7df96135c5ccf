/*
 * Holds one record as an int id plus thirteen string fields, built either empty or from a ksoap2
 * SoapObject reply. The SoapObject constructor fills the id and twelve of the strings. _benid is
 * not assigned there and stays null until set_benid runs. The class is java.io.Serializable with
 * no declared serialVersionUID.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

/**
 * With no serialVersionUID, the runtime computes one from the class shape, so any member change
 * makes earlier serialized instances unreadable.
 */
public class EntityInfo_Details implements Serializable {
    /**
     * Static reference to this type's Class object, reachable without an instance.
     */
    public static Class<EntityInfo_Details> BENEFICIARY_DETAILS_CLASS = EntityInfo_Details.class;
    /**
     * A primitive int, so an instance built with the no-argument constructor reports 0 here, not
     * null.
     */
    private int _id;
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

    /**
     * Leaves _id at 0 and every string field null.
     */
    public EntityInfo_Details() {

    }

    /**
     * Every read calls toString on the returned property, so an absent value makes the constructor
     * throw instead of storing null.
     */
    public EntityInfo_Details(SoapObject obj){
        // Integer.valueOf parses the text and the result is unboxed into the int field. For
        // example, "12" gives _id 12. Non-numeric text or a value outside the int range throws
        // NumberFormatException before any string field is assigned.
        this._id = Integer.valueOf(obj.getProperty("DistrictCode").toString());
         this._blockcode = obj.getProperty("BlockCode").toString();
        this._benname = obj.getProperty("DistrictCode").toString();
        this._benFname = obj.getProperty("DistrictCode").toString();
        this._distcode = obj.getProperty("DistrictCode").toString();
        this._blockcode = obj.getProperty("DistrictCode").toString();
        this._panchayatcode = obj.getProperty("DistrictCode").toString();
        this._accountno = obj.getProperty("DistrictCode").toString();
        this._ifsc = obj.getProperty("DistrictCode").toString();
        this._uid = obj.getProperty("DistrictCode").toString();
        this._epic = obj.getProperty("DistrictCode").toString();
        this._mobile = obj.getProperty("DistrictCode").toString();
        this._maxid = obj.getProperty("DistrictCode").toString();
         this._status = obj.getProperty("DistrictCode").toString();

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
