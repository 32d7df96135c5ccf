/*
 * Holds a beneficiary's English and Hindi names and father's names, panchayat, village and
 * register number as strings. The SoapObject constructor fills every field from one web-service
 * response row by property name. The no-argument constructor leaves them all empty for later use
 * of the setters. The class implements ksoap2's KvmSerializable, but exposes no properties through
 * it.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class UpdateAadharDetail implements KvmSerializable {
	private String _Name = "";
	private String _BenificiaryId = "";
	private String _fathername = "";
	/**
	 * Despite its name, _villageId is filled from the VILLNAME property and is read and written
	 * only through get_village and set_village.
	 */
	private String _villageId = "";
	private String _registerno = "";


	private String _NameHn="";
	private String _fathernameHn="";
	private String _panchayat="";
	private String _panchayatHn="";

	public String get_registerno() {
		return _registerno;
	}

	public void set_registerno(String _registerno) {
		this._registerno = _registerno;
	}

	public String get_NameHn() {
		return _NameHn;
	}

	public void set_NameHn(String _NameHn) {
		this._NameHn = _NameHn;
	}

	public String get_fathernameHn() {
		return _fathernameHn;
	}

	public void set_fathernameHn(String _fathernameHn) {
		this._fathernameHn = _fathernameHn;
	}

	public String get_panchayat() {
		return _panchayat;
	}

	public void set_panchayat(String _panchayat) {
		this._panchayat = _panchayat;
	}

	public String get_panchayatHn() {
		return _panchayatHn;
	}

	public void set_panchayatHn(String _panchayatHn) {
		this._panchayatHn = _panchayatHn;
	}

	public UpdateAadharDetail() {
	}

	/**
	 * Public, non-final static reference to this class's own Class object.
	 */
	public static Class<UpdateAadharDetail> AAdhar_CLASS= UpdateAadharDetail.class;

	/**
	 * Reads nine properties in a fixed order. If one is missing, the lookup or its toString throws
	 * at that point, so the constructor fails and the caller never receives a partly filled
	 * object.
	 */
	public UpdateAadharDetail(SoapObject soap_pre) {

		    _Name = soap_pre.getProperty("BenName") .toString();
			_BenificiaryId = soap_pre.getProperty("benid").toString();
			_fathername = soap_pre.getProperty("BenFName") .toString();
			_villageId = soap_pre.getProperty("VILLNAME").toString();
			_NameHn=soap_pre.getProperty("BenNameHn") .toString();
			_fathernameHn=soap_pre.getProperty("BenFNameHn") .toString();
			_panchayat=soap_pre.getProperty("PanchayatName") .toString();
			_panchayatHn=soap_pre.getProperty("PanchayatNameHnd") .toString();
			_registerno=soap_pre.getProperty("sno").toString();
	}

	public String get_Name() {
		return _Name;
	}

	public void set_Name(String _Name) {
		this._Name = _Name;
	}

	public String get_BenificiaryId() {
		return _BenificiaryId;
	}

	public void set_BenificiaryId(String _BenificiaryId) {
		this._BenificiaryId = _BenificiaryId;
	}

	public String get_fathername() {
		return _fathername;
	}

	public void set_fathername(String _fathername) {
		this._fathername = _fathername;
	}

	public String get_village() {
		return _villageId;
	}

	public void set_village(String _village) {
		this._villageId = _village;
	}

	/**
	 * The four KvmSerializable methods report zero properties and ignore setProperty, so ksoap2
	 * neither writes nor fills any field of this class through them.
	 */
	@Override
	public Object getProperty(int index) {
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
