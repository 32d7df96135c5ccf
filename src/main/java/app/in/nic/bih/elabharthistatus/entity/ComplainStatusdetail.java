/*
 * Carries one complaint status row read from a ksoap2 SoapObject, with nine string fields copied
 * from properties of nearly the same names. Every field starts as an empty string, so a getter on
 * an object built with the no-argument constructor returns "" rather than null until its setter
 * runs. The class implements ksoap2's KvmSerializable, but those methods expose no properties, so
 * the data is reachable only through the named getters and setters.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ComplainStatusdetail implements KvmSerializable {
 /**
  * Static reference to this type's Class object, reachable without an instance.
  */
 public static Class<ComplainStatusdetail> ComplainStatusdetail_CLASS = ComplainStatusdetail.class;
  private  String _benid="",_benname="",_updatebyBDO="",_updatedate="",_Complain="",_status="",_ReplybyNic="",_RejectedRes="",_OptNumber="";

    public ComplainStatusdetail() {

    }

    /**
     * Each key is its field's name without the leading underscore, and case matters: Complain,
     * ReplybyNic, RejectedRes and OptNumber start with capitals, while the rest are lower case.
     * Every value passes through toString, so a missing property makes construction throw instead
     * of keeping the "" default.
     */
    public ComplainStatusdetail(SoapObject obj){
        this._benid = obj.getProperty("benid").toString();
        this._benname = obj.getProperty("benname").toString();
        this._updatebyBDO = obj.getProperty("updatebyBDO").toString();
        this._updatedate = obj.getProperty("updatedate").toString();
        this._Complain = obj.getProperty("Complain").toString();
        this._status = obj.getProperty("status").toString();
        this._ReplybyNic = obj.getProperty("ReplybyNic").toString();
        this._RejectedRes = obj.getProperty("RejectedRes").toString();
        this._OptNumber = obj.getProperty("OptNumber").toString();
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

    public String get_updatebyBDO() {
        return _updatebyBDO;
    }

    public void set_updatebyBDO(String _updatebyBDO) {
        this._updatebyBDO = _updatebyBDO;
    }

    public String get_updatedate() {
        return _updatedate;
    }

    public void set_updatedate(String _updatedate) {
        this._updatedate = _updatedate;
    }

    public String get_Complain() {
        return _Complain;
    }

    public void set_Complain(String _Complain) {
        this._Complain = _Complain;
    }

    public String get_status() {
        return _status;
    }

    public void set_status(String _status) {
        this._status = _status;
    }

    public String get_ReplybyNic() {
        return _ReplybyNic;
    }

    public void set_ReplybyNic(String _ReplybyNic) {
        this._ReplybyNic = _ReplybyNic;
    }

    public String get_RejectedRes() {
        return _RejectedRes;
    }

    public void set_RejectedRes(String _RejectedRes) {
        this._RejectedRes = _RejectedRes;
    }

    public String get_OptNumber() {
        return _OptNumber;
    }

    public void set_OptNumber(String _OptNumber) {
        this._OptNumber = _OptNumber;
    }

    /**
     * Returns null for every index; the fields are never exposed by position.
     */
    @Override
    public Object getProperty(int i) {
        return null;
    }

    /**
     * Zero means ksoap2's index loops over this object run no times, so the other three interface
     * methods get no index to act on.
     */
    @Override
    public int getPropertyCount() {
        return 0;
    }

    /**
     * Ignores both the index and the value; nothing is stored.
     */
    @Override
    public void setProperty(int i, Object o) {

    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {

    }
}
