/*
 * Produces SOAP body fragments for two calls: GetDataXML, which carries an SQL text, user,
 * password, database type and error value, and GetNextKey, which has no arguments. Each argument
 * is XML-escaped before it goes between its tags.
 */
package br.pridalor.lib.zmw.servico;

public class IZComum
{
  public IZComum()
  {
  }
  //**********************************************************************
  public String requestGetDataXML(String sSQL,String sUsr,String sPwd,String sTBanco,String sERRO)
  {
    // Argument order fixes element order; sERRO lands in an element typed xsd:int yet is passed as
    // text, so the caller must supply an integer in text form for that declared type to hold.
    return (new StringBuffer ("<ns1:GetDataXML>")
      .append("<strSQL xsi:type=\"xsd:string\">")
      .append(escapa(sSQL))
      .append("</strSQL>")
      .append("<strUsr xsi:type=\"xsd:string\">")
      .append(escapa(sUsr))
      .append("</strUsr>")
      .append("<strPasswd xsi:type=\"xsd:string\">")
      .append(escapa(sPwd))
      .append("</strPasswd>")
      .append("<TpBanco xsi:type=\"xsd:string\">")
      .append(escapa(sTBanco))
      .append("</TpBanco>")
      .append("<intError xsi:type=\"xsd:int\">")
      .append(escapa(sERRO))
      .append("</intError>")
      .append("</ns1:GetDataXML>")
    .toString());
  }
  //**********************************************************************
  public String requestGetNextKey()
  {
    // A fixed literal, so there is nothing to escape.
    return "<ns1:GetNextKey></ns1:GetNextKey>";
  }
  //**********************************************************************
  private static String escapa(String s)
  {
    // Null input stays null, and append then writes the word null inside the element.
    if (s == null)
      return null;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '&':  sb.append("&amp;");  break;
        case '<':  sb.append("&lt;");   break;
        case '>':  sb.append("&gt;");   break;
        case '"':  sb.append("&quot;"); break;
        case '\'': sb.append("&apos;"); break;
        default:   sb.append(c);
      }
    }
    return sb.toString();
  }
  //**********************************************************************
}
