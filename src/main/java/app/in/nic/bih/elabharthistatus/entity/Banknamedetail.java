/*
 * Holds one bank entry, a code and a name, either read from a SOAP response or set by hand. Both
 * values start as empty strings.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Banknamedetail implements KvmSerializable,Serializable {

    // metadata

    private static final long serialVersionUID = 1L;

    /**
     * Class token for this type, exposed as a public static field.
     */
    public static Class<Banknamedetail> BankCLASS = Banknamedetail.class;



    private String _BankCode ="";
    private String _Bankname="";





    public Banknamedetail()
    {
    }


    /**
     * Copies the BankCode and BankName elements through toString with no trimming, so any
     * surrounding whitespace from the response is kept. A missing element makes getProperty throw.
     */
    public Banknamedetail(SoapObject obj) {

        this._BankCode = obj.getProperty("BankCode").toString();
        this._Bankname = obj.getProperty("BankName").toString();


    }
    public String get_BankCode() {
        return _BankCode;
    }

    public void set_BankCode(String _BankCode) {
        this._BankCode = _BankCode;
    }

    public String get_Bankname() {
        return _Bankname;
    }

    public void set_Bankname(String _Bankname) {
        this._Bankname = _Bankname;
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
