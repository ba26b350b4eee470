/*
 * Wraps a store code, escaped, in the intCodLoja element of a ListaPDVS SOAP body fragment.
 */
package br.pridalor.lib.zmw.servico;

public class IZListaPDV
{
  //**********************************************************************
  public String requestListaPDVS(String codLoja)
  {
    // No namespace declarations are added here, so the ns1 and xsi prefixes must be bound by the
    // envelope that receives this fragment.
    return (new StringBuffer ("<ns1:ListaPDVS>")
      .append("<intCodLoja xsi:type=\"xsd:int\">")
      .append(escapa(codLoja))
      .append("</intCodLoja>") 
      .append("</ns1:ListaPDVS>")
    .toString());
  }
  //**********************************************************************
  private static String escapa(String s)
  {
    // Null passes through unchanged; otherwise "1<2" becomes "1&lt;2".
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
