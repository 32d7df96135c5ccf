/*
 * Carries one beneficiary's update record: Aadhaar number and image, bank account and passbook
 * details, IFSC code, year, age, mobile number, and who made the entry and when. Every field is a
 * string that starts empty and is reached only through its own getter and setter. Because it is
 * Serializable, an instance can be put into an Intent or Bundle. It also implements the ksoap2
 * KvmSerializable interface, but those methods expose none of the fields.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class UPloadUpdateData implements KvmSerializable,Serializable {

	String BenificiaryId="";
	String Aadharno="";
	/**
	 * Accountnum and Accountno are separate fields with separate accessors, so setting one leaves
	 * the other unchanged.
	 */
	String Accountnum="";
	String passbukname="";
	String Accountno="";
	String ifsccode="";
	String year="";
	String age="";
	String passbukimg="";
	String aadharimg="";
	String Entrydate="";
	String Entryby="";
	String mobilenum="";
	public String getBenificiaryId() {
		return BenificiaryId;
	}
	public void setBenificiaryId(String benificiaryId) {
		BenificiaryId = benificiaryId;
	}
	public String getAadharno() {
		return Aadharno;
	}
	public void setAadharno(String aadharno) {
		Aadharno = aadharno;
	}
	public String getAccountnum() {
		return Accountnum;
	}
	public void setAccountnum(String accountnum) {
		Accountnum = accountnum;
	}
	public String getPassbukname() {
		return passbukname;
	}
	public void setPassbukname(String passbukname) {
		this.passbukname = passbukname;
	}
	public String getAccountno() {
		return Accountno;
	}
	public void setAccountno(String accountno) {
		Accountno = accountno;
	}
	public String getIfsccode() {
		return ifsccode;
	}
	public void setIfsccode(String ifsccode) {
		this.ifsccode = ifsccode;
	}
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getPassbukimg() {
		return passbukimg;
	}
	public void setPassbukimg(String passbukimg) {
		this.passbukimg = passbukimg;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}

	public String getAadharimg() {
		return aadharimg;
	}
	public void setAadharimg(String aadharimg) {
		this.aadharimg = aadharimg;
	}
	public String getEntrydate() {
		return Entrydate;
	}
	public void setEntrydate(String entrydate) {
		Entrydate = entrydate;
	}
	public String getEntryby() {
		return Entryby;
	}
	public void setEntryby(String entryby) {
		Entryby = entryby;
	}
	public String getMobilenum() {
		return mobilenum;
	}
	public void setMobilenum(String mobilenum) {
		this.mobilenum = mobilenum;
	}
	/**
	 * Returns null for every index and reports a count of zero, so ksoap2 marshalling of this
	 * object writes none of the fields above.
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
	/**
	 * Ignores every incoming value, so ksoap2 cannot fill this object through the interface; only
	 * the setters change it.
	 */
	@Override
	public void setProperty(int index, Object value) {
		
	}
	
}
