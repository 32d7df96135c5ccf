/*
 * Holds one panchayat's code, name and a count, all as strings that start empty and are read or
 * replaced only through their getter and setter pairs.
 */
package app.in.nic.bih.elabharthistatus.entity;

public class PanchayatRelatedView {
	String panchyatcode="";
	String Panchayatname="";
	String countdata="";
	public String getPanchyatcode() {
		return panchyatcode;
	}
	public void setPanchyatcode(String panchyatcode) {
		this.panchyatcode = panchyatcode;
	}
	public String getPanchayatname() {
		return Panchayatname;
	}
	public void setPanchayatname(String panchayatname) {
		Panchayatname = panchayatname;
	}
	public String getCountdata() {
		return countdata;
	}
	public void setCountdata(String countdata) {
		this.countdata = countdata;
	}


}
