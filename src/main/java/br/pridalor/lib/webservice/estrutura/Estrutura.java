/*
 * Holds rows of element name, XSD type, value and, optionally, a source column. It fills values by
 * row index or by column name, and renders all rows as XML elements.
 */
package br.pridalor.lib.webservice.estrutura;

import br.pridalor.lib.xml.ElementoXml;

public class Estrutura {
  public String[][] estrBuf;

  public Estrutura(String[][] buf) {
    estrBuf = buf;
  }

  public boolean setEstrBuf(int pos, String data) {
    if (pos < estrBuf.length) {
      estrBuf[pos][2] = data;
      return true;
    }
    else
      return false;
  }
  public void setEstrBuf (String[][] attr) {
	  for (int i=0; i<attr.length; i++) {
		  for (int y=0; y<estrBuf.length; y++) {
			  // Only the first row whose column matches takes the value, and a null value keeps
			  // the row's current value.
			  if (attr[i][0].equals(estrBuf[y][3])) {
				  if (attr[i][1] != null)
					  estrBuf[y][2] = attr[i][1];
				  break;
			  }
		  }
	  }
  }
  /**
   * Values are escaped (a name "A & B" goes as "A &amp; B"); a null value goes as "null".
   */
  public String pegaEstrutura() {
    String estrutura = "";
    for (int i = 0; i < estrBuf.length; i++)
      estrutura += "<" + estrBuf[i][0] + " xsi:type=\"xsd:" + estrBuf[i][1] +
          "\">" + new ElementoXml().valida(String.valueOf(estrBuf[i][2])) + "</" + estrBuf[i][0] + ">";

    return estrutura;
  }
}
