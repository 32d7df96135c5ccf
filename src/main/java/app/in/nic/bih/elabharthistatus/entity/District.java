/*
 * Holds one district as three strings: its code, its English name and its Hindi name. Each field
 * starts as "", so a District that was never filled returns empty strings rather than null.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;

/**
 * A district row of the local Districts table.
 */
public class District implements Serializable {

    private String _DistCode = "";
    private String _DistName = "";
    private String _Districthindi = "";

    public String get_DistCode() {
        return _DistCode;
    }

    public void set_DistCode(String _DistCode) {
        this._DistCode = _DistCode;
    }

    public String get_DistName() {
        return _DistName;
    }

    public void set_DistName(String _DistName) {
        this._DistName = _DistName;
    }

    public String get_Districthindi() {
        return _Districthindi;
    }

    public void set_Districthindi(String _Districthindi) {
        this._Districthindi = _Districthindi;
    }
}
