/*
 * Holds nine string fields for one list item, each starting as null and changed only through its
 * setter. There is no constructor besides the implicit one, no SOAP mapping and no serialization.
 * Callers must fill every field they later read, or handle null for any they skip.
 */
package app.in.nic.bih.elabharthistatus.entity;

public class ItemDetails {

    /**
     * The explicit null matches the default a reference field gets anyway; every getter here
     * returns null until its setter has run.
     */
    private String _VillId=null;

    private  String _benificiaryId =null;
    private  String _name= null;
    private  String _fathername =null;
    /**
     * _pachayat and _panchayathn are separate fields, as are _name and _namehn and _fathername and
     * _fnamehn. Setting one of a pair never updates the other.
     */
    private String _pachayat = null;
    private  String _panchayathn = null;
    private String _regno = null;
    private  String _namehn = null;
    private String _fnamehn = null;

    public String get_namehn() {
        return _namehn;
    }

    public void set_namehn(String _namehn) {
        this._namehn = _namehn;
    }

    public String get_fnamehn() {
        return _fnamehn;
    }

    public void set_fnamehn(String _fnamehn) {
        this._fnamehn = _fnamehn;
    }

    public String get_regno() {
        return _regno;
    }

    public void set_regno(String _regno) {
        this._regno = _regno;
    }

    public String get_pachayat() {
        return _pachayat;
    }

    public void set_pachayat(String _pachayat) {
        this._pachayat = _pachayat;
    }

    public String get_panchayathn() {
        return _panchayathn;
    }

    public void set_panchayathn(String _panchayathn) {
        this._panchayathn = _panchayathn;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public String get_fathername() {
        return _fathername;
    }

    public void set_fathername(String _fathername) {
        this._fathername = _fathername;
    }

    public String get_VillId() {
        return _VillId;
    }

    public void set_VillId(String _VillId) {
        this._VillId = _VillId;
    }

    public String get_benificiaryId() {
        return _benificiaryId;
    }

    public void set_benificiaryId(String _benificiaryId) {
        this._benificiaryId = _benificiaryId;
    }
}
