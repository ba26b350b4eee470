/*
 * Builds SOAP body fragments for four terminal calls: finding the store of a terminal by IP,
 * listing a store's terminals, and inserting or editing a terminal record. Every argument goes
 * through escapa before it is placed between its tags, and the ns1, xsi and xsd prefixes are left
 * for the enclosing envelope to declare.
 */
package br.pridalor.lib.zmw.servico;

/**
 * Title:        Zeus<p>
 * Cliente Web Service e dados para webservice<p>
 */

public class IZTerminalConsulta
{
  //**********************************************************************
  public String requestRetornarLojaTerminal(String ipterminal)
  {
    // The IP text is sent as given, with no format check.
    return (new StringBuffer ("<ns1:RetornarLojaTerminal>")
      .append("<IPTerminal xsi:type=\"xsd:string\">")
      .append(escapa(ipterminal))
      .append("</IPTerminal>") 
      .append("</ns1:RetornarLojaTerminal>")
    .toString());
  }
  //**********************************************************************
  public String requestRetornarTerminais(String loja)
  {
    // AcdsXML is always sent as an empty element; only the store code varies.
    return (new StringBuffer ("<ns1:RetornarTerminais>")
      .append("<ACodLoja xsi:type=\"xsd:int\">")
      .append(escapa(loja))
      .append("</ACodLoja>") 
      .append("<AcdsXML xsi:type=\"xsd:string\">")
      .append("</AcdsXML>")
      .append("</ns1:RetornarTerminais>")
    .toString());
  }
  //**********************************************************************
  public String requestInsert(String codloja,String codTerminal,String ipterminal,String habilitado)
  {
    // The four fields sit inside one AEstrutura element in the fixed order CodLoja,
    // CodTerminalConsulta, IP, Habilitado; habilitado lands in an xsd:boolean element, so the
    // caller passes text such as true or false.
    return (new StringBuffer ("<ns1:Insert>")
      .append("<AEstrutura xsi:type=\"xsd:ns4:STZTerminalConsulta\">")

      .append("<CodLoja xsi:type=\"xsd:int\">")
      .append(escapa(codloja))
      .append("</CodLoja>") 

      .append("<CodTerminalConsulta xsi:type=\"xsd:int\">")
      .append(escapa(codTerminal))
      .append("</CodTerminalConsulta>") 

      .append("<IP xsi:type=\"xsd:string\">")
      .append(escapa(ipterminal))
      .append("</IP>") 

      .append("<Habilitado xsi:type=\"xsd:boolean\">")
      .append(escapa(habilitado))
      .append("</Habilitado>") 

      .append("</AEstrutura>")
      .append("</ns1:Insert>")
    .toString());
  }
  //**********************************************************************
  public String requestEdit(String codloja,String codTerminal,String ipterminal,String habilitado)
  {
    // Same AEstrutura body as requestInsert, and only the outer ns1:Edit element differs, so a
    // change to that structure must be made in both methods.
    return (new StringBuffer ("<ns1:Edit>")
      .append("<AEstrutura xsi:type=\"xsd:ns4:STZTerminalConsulta\">")

      .append("<CodLoja xsi:type=\"xsd:int\">")
      .append(escapa(codloja))
      .append("</CodLoja>") 

      .append("<CodTerminalConsulta xsi:type=\"xsd:int\">")
      .append(escapa(codTerminal))
      .append("</CodTerminalConsulta>") 

      .append("<IP xsi:type=\"xsd:string\">")
      .append(escapa(ipterminal))
      .append("</IP>") 

      .append("<Habilitado xsi:type=\"xsd:boolean\">")
      .append(escapa(habilitado))
      .append("</Habilitado>") 

      .append("</AEstrutura>")
      .append("</ns1:Edit>")
    .toString());
  }
  //**********************************************************************
  private static String escapa(String s)
  {
    // Null stays null. A quote becomes &quot; and an apostrophe &apos;, so the output also fits
    // inside quoted attribute values.
    if (s == null)
      return null;
    // Capacity starts at the input length; each entity replaces one character with four to six,
    // e.g. one apostrophe becomes the six characters &apos;.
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
