// Stand-in for the ksoap2 SOAP client, which no registry serves: the members the app calls.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Posts a SOAP 1.1 envelope over HTTP and parses the reply into the envelope's bodyIn. */
public class HttpTransportSE {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        byte[] request = write((SoapObject) envelope.bodyOut).getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(60000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        OutputStream out = connection.getOutputStream();
        out.write(request);
        out.close();
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            throw new IOException("HTTP request failed, HTTP status: " + status);
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            reply.write(buffer, 0, n);
        }
        in.close();
        connection.disconnect();
        envelope.bodyIn = read(reply.toByteArray(), status);
    }

    private static String write(SoapObject body) {
        // The envelope namespace here is always SOAP 1.1, whatever version the envelope was built
        // with, while ksoap2 writes the SOAP 1.2 namespace for a version 1.2 envelope.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body><")
                .append(body.getName()).append(" xmlns=\"").append(body.getNamespace()).append("\">");
        // Each property goes out as one element that holds only its toString text, with no
        // xsi:type attribute and no nested elements for a SoapObject value. The envelope's dotNet,
        // implicitTypes and mappings are never read here, whereas ksoap2 serializes by them.
        for (int i = 0; i < body.getPropertyCount(); i++) {
            String name = body.getPropertyName(i);
            Object value = body.getProperty(i);
            xml.append('<').append(name).append('>');
            if (value != null) {
                xml.append(escape(value.toString()));
            }
            xml.append("</").append(name).append('>');
        }
        return xml.append("</").append(body.getName()).append("></soap:Body></soap:Envelope>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Object read(byte[] reply, int status) throws IOException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(reply));
        } catch (Exception e) {
            throw new IOException("HTTP status " + status + ", not a SOAP reply: " + e.getMessage());
        }
        Element body = firstChild(firstChild(document.getDocumentElement()));
        if (body == null) {
            throw new IOException("empty SOAP body");
        }
        if ("Fault".equals(body.getLocalName())) {
            Element faultstring = child(body, "faultstring");
            return new SoapFault(faultstring == null ? body.getTextContent() : faultstring.getTextContent());
        }
        return convert(body);
    }

    /** An element with children becomes a SoapObject, text a SoapPrimitive, empty anyType{}. */
    private static Object convert(Element element) {
        if (firstChild(element) == null && element.getTextContent().length() > 0) {
            return new SoapPrimitive(element.getTextContent());
        }
        SoapObject object = new SoapObject(element.getNamespaceURI(), "anyType");
        for (Element child = firstChild(element); child != null; child = next(child)) {
            object.addProperty(child.getLocalName(), convert(child));
        }
        return object;
    }

    private static Element child(Element parent, String localName) {
        for (Element child = firstChild(parent); child != null; child = next(child)) {
            if (localName.equals(child.getLocalName())) {
                return child;
            }
        }
        return null;
    }

    private static Element firstChild(Node node) {
        return node == null ? null : sibling(node.getFirstChild());
    }

    private static Element next(Node node) {
        return sibling(node.getNextSibling());
    }

    private static Element sibling(Node node) {
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }
}
