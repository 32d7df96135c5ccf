/*
 * Holds one beneficiary's account and scheme record, read from a ksoap2 SoapObject response, with
 * every value kept as a String. The SoapObject constructor fills all fields in one pass and trims
 * each one. The no-argument constructor leaves each field as an empty string until a setter
 * changes it. Implementing Serializable lets an instance be passed whole through Java
 * serialization.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class AccountRelatedDetail implements KvmSerializable,Serializable {



    // metadata

    private static final long serialVersionUID = 1L;


    /**
     * Class token for this record type, held in a public static field so callers can refer to it
     * without writing the class literal.
     */
    public static Class<AccountRelatedDetail> AccountRelatedDetail_CLASS = AccountRelatedDetail.class;

    /**
     * Every field starts as "" rather than null. An instance built with the no-argument
     * constructor therefore returns empty strings, not null, from each getter until a setter
     * replaces the value.
     */
    String _Benificiaryname ="";
    String _FatherBenificiaryname="";
    String _BenNumber="";
    String _Villname="";
    String _WardName="";
    /**
     * AccountNumber has no leading underscore, unlike the other fields. Its accessors are named
     * getAccountNumber and setAccountNumber to match.
     */
    String AccountNumber="";
    String _IFSCCode="";
    String _bankname="";

    /**
     * _cpsmstest is filled from the cpsms_sts response element, and its getter and setter use the
     * same spelling as the field.
     */
    String _cpsmstest="";
    String _ReasonOfRejection="";
    String _AadharNumber="";

    String _MobileNumber="";


    String _SchemeName="";

    String _SchemeCode="";
    String _panchayatCode ="";



    public AccountRelatedDetail() {
    }

    /**
     * Reads fifteen named elements from the response and stores each one through toString and
     * trim. The names must match the service's element names exactly, such as "first_name" and
     * "IFSC_cd". SoapObject.getProperty throws when a name is absent, so a response that lacks any
     * one of these elements fails the whole construction. No field is left partly filled for the
     * caller.
     */
    public AccountRelatedDetail(SoapObject obj) {
        // Trimming strips surrounding whitespace, so a value sent as "  ABC123 " is stored as
        // "ABC123". The other SoapObject-built records in this package store values untrimmed.
        this._Benificiaryname = obj.getProperty("first_name").toString().trim();
        this._FatherBenificiaryname = obj.getProperty("father_husband_name").toString().trim();
        this._BenNumber = obj.getProperty("beneficiary_number").toString().trim();
        this._Villname = obj.getProperty("Village_Name").toString().trim();
        this._WardName = obj.getProperty("WardName").toString().trim();
        this.AccountNumber = obj.getProperty("account_number").toString().trim();
        this._IFSCCode = obj.getProperty("IFSC_cd").toString().trim();
        this._bankname = obj.getProperty("bank_po_pda_name").toString().trim();
        this._cpsmstest = obj.getProperty("cpsms_sts").toString().trim();
        this._ReasonOfRejection = obj.getProperty("ReasonOfRejection").toString().trim();
        // The response element is spelled AdharNumber while the field is _AadharNumber. A rename
        // on either side has to keep this mapping in step.
        this._AadharNumber = obj.getProperty("AdharNumber").toString().trim();
        this._MobileNumber = obj.getProperty("MOBILE_NO").toString().trim();
        this._SchemeName = obj.getProperty("SchemeName").toString().trim();
        this._SchemeCode = obj.getProperty("Scheme_Code").toString().trim();
        // The element panchCode feeds _panchayatCode. This is the only field here whose element
        // name is a shortened form of the field name.
        this._panchayatCode = obj.getProperty("panchCode").toString().trim();


    }


    /**
     * The getters and setters pass values through unchanged, with no trim and no null check. A
     * value given to a setter is therefore kept exactly as given, unlike a value set through the
     * SoapObject constructor.
     */
    public String get_Benificiaryname() {
        return _Benificiaryname;
    }

    public void set_Benificiaryname(String _Benificiaryname) {
        this._Benificiaryname = _Benificiaryname;
    }

    public String get_FatherBenificiaryname() {
        return _FatherBenificiaryname;
    }

    public void set_FatherBenificiaryname(String _FatherBenificiaryname) {
        this._FatherBenificiaryname = _FatherBenificiaryname;
    }

    public String get_BenNumber() {
        return _BenNumber;
    }

    public void set_BenNumber(String _BenNumber) {
        this._BenNumber = _BenNumber;
    }

    public String get_Villname() {
        return _Villname;
    }

    public void set_Villname(String _Villname) {
        this._Villname = _Villname;
    }

    public String get_WardName() {
        return _WardName;
    }

    public void set_WardName(String _WardName) {
        this._WardName = _WardName;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public String get_IFSCCode() {
        return _IFSCCode;
    }

    public void set_IFSCCode(String _IFSCCode) {
        this._IFSCCode = _IFSCCode;
    }

    public String get_cpsmstest() {
        return _cpsmstest;
    }

    public void set_cpsmstest(String _cpsmstest) {
        this._cpsmstest = _cpsmstest;
    }

    public String get_bankname() {
        return _bankname;
    }

    public void set_bankname(String _bankname) {
        this._bankname = _bankname;
    }

    public String get_ReasonOfRejection() {
        return _ReasonOfRejection;
    }

    public void set_ReasonOfRejection(String _ReasonOfRejection) {
        this._ReasonOfRejection = _ReasonOfRejection;
    }

    public String get_AadharNumber() {
        return _AadharNumber;
    }

    public void set_AadharNumber(String _AadharNumber) {
        this._AadharNumber = _AadharNumber;
    }

    public String get_MobileNumber() {
        return _MobileNumber;
    }

    public void set_MobileNumber(String _MobileNumber) {
        this._MobileNumber = _MobileNumber;
    }

    public String get_SchemeName() {
        return _SchemeName;
    }

    public void set_SchemeName(String _SchemeName) {
        this._SchemeName = _SchemeName;
    }

    public String get_SchemeCode() {
        return _SchemeCode;
    }

    public void set_SchemeCode(String _SchemeCode) {
        this._SchemeCode = _SchemeCode;
    }

    public String get_panchayatCode() {
        return _panchayatCode;
    }

    public void set_panchayatCode(String _panchayatCode) {
        this._panchayatCode = _panchayatCode;
    }

    @Override
    public Object getProperty(int i) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {

    }
}
