/*
 * Builds the SOAP body fragment for a getValoresComboasXML call, placing the escaped combo code
 * inside one _combo element; the class keeps no state between calls.
 */
package br.pridalor.lib.zmw.servico;

public class IZCombo
{
  public IZCombo()
  {
  }
  //**********************************************************************
  public String requestValorCombo(String cod)
  {
    // A null code reaches StringBuffer.append as a null String, which writes the four characters
    // null, so the element then reads <_combo ...>null</_combo>.
    return (new StringBuffer ("<ns1:getValoresComboasXML>")
      .append("<_combo xsi:type=\"xsd:string\">")
      .append(escapa(cod))
      .append("</_combo>")
      .append("</ns1:getValoresComboasXML>")
    .toString());
  }
  //**********************************************************************
  private static String escapa(String s)
  {
    if (s == null)
      return null;
    // Only the five XML special characters change, so "a<b" becomes "a&lt;b".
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
