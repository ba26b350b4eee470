/*
 * Builds the SOAP body fragment for a LoginJava call from a store code, user and password, each
 * escaped and wrapped in its own typed element.
 */
package br.pridalor.lib.zmw.servico;

public class IZFuncionario
{
  //**********************************************************************
  public String requestLoginJava(String codLoja,String usuario,String senha)
  {
    // Values are not checked: an empty string gives an empty element, and a null one the text
    // null, as StringBuffer.append writes for a null String.
    return (new StringBuffer ("<ns1:LoginJava>")
      .append("<intLoja xsi:type=\"xsd:int\">")
      .append(escapa(codLoja))
      .append("</intLoja>") 
      .append("<intLogin xsi:type=\"xsd:string\">")
      .append(escapa(usuario))
      .append("</intLogin>") 
      .append("<strSenha xsi:type=\"xsd:string\">")
      .append(escapa(senha))
      .append("</strSenha>")
      .append("</ns1:LoginJava>")
    .toString());
  }
  //**********************************************************************
  private static String escapa(String s)
  {
    // Null stays null. Otherwise only & < > " and ' change, so "x&y" becomes "x&amp;y".
    if (s == null)
      return null;
    // The buffer starts at the input length and grows as entities add characters, e.g. one &
    // becomes the five characters &amp;.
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
