/*
 * Builds SQL conditions for orders, for their items joined to merchandise and for their addresses,
 * and runs them through the inherited query methods. Those methods send the SQL to the order web
 * service and return rows. Order and address searches wrap the rows in a PridalorResultSet headed
 * by the table's column list. Item searches use the joined select list built in the constructor.
 * Every query goes through the one SQL builder inherited from PedidoDataXML, so it runs with
 * whatever limit, join type and on-conditions that builder holds; some methods set their own limit
 * and others set none.
 */
package br.pridalor.desktop.zm.ws.izpedido;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.lib.util.Converte;
import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.lib.db.tabela.TabMercadoria;
import br.pridalor.lib.db.tabela.ZanEnderecoPedido;
import br.pridalor.lib.db.tabela.ZanPedido;
import br.pridalor.lib.db.tabela.ZanPedidoItem;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ConsultaPedido extends PedidoDataXML implements WsPREF
{
	//ATRIBUTOS
		
		/*
		 * INCOMPL   = 0 - Incompleto;
		 * PENDAUT   = 1 - Pendente Autorização;
		 * PENDPAG   = 2 - Pendente Pagamento;
		 * PAGO      = 3 - Pago/Concluido;
		 * CANCELADO = 4 - Cancelado;
		 */

		private final String 
		situaIncompl = new StringBuffer(ZanPedido.colunas[ZanPedido.situacao]).append("='0'").toString(),
		situaPendAut = new StringBuffer(ZanPedido.colunas[ZanPedido.situacao]).append("='1'").toString(),
		situaPendPag = new StringBuffer(ZanPedido.colunas[ZanPedido.situacao]).append("='2'").toString(),
		situaPago 	 = new StringBuffer(ZanPedido.colunas[ZanPedido.situacao]).append("='3'").toString(),
		situaCancela = new StringBuffer(ZanPedido.colunas[ZanPedido.situacao]).append("='4'").toString(),
		situaAberto	 = new StringBuffer("(").append(situaIncompl).append(" or ").append(situaPendPag).append(")").toString();
		
		/**
		 * Page size and start row for the query methods that take no limit arguments; both start
		 * at 0 and are handed unchanged to setLimitSQL.
		 */
		private int limit  = 0,
	    			offset = 0;
		
		/**
		 * Store code that every item query matches against the merchandise store column; the
		 * constructor replaces the "0" default with the pref.properties value.
		 */
		private String codLoja = "0";
		
		/**
		 * Select list for item queries: each ZanPedidoItem column qualified with the pit alias,
		 * plus one extra last slot for the merchandise description under the mcd alias.
		 */
		private String[] tab_zanpedidoitem;
	
	//METODOS DE SET	

		public ConsultaPedido() 
		{
	        // Read once per instance; setCodLoja can override it later, and item queries use
	        // whichever value is current when they run.
	        Properties prop = new Properties("pref.properties", new ArquivoProperties());
	        codLoja = prop.pegaProperties("zmws_codLoja");
			
			int tam = ZanPedidoItem.colunas.length;
			
			// One slot more than the item columns holds the description, e.g. 12 item columns give
			// 13 slots, indexes 0 to 11 for the items and 12 for the description.
			tab_zanpedidoitem = new String[tam+1];
			
			for (int i=0; i<tam; i++)
			{
				tab_zanpedidoitem[i] = new StringBuffer("pit.").append(ZanPedidoItem.colunas[i]).toString();				
			}
			
			tab_zanpedidoitem[tam+0] = new StringBuffer("mcd.").append(TabMercadoria.colunas[TabMercadoria.descricao]).toString();
		}
		
		public void setCodLoja(String loja)
		{
			codLoja = loja;
		}
		public String getCodLoja()
		{
			return codLoja;
		}
		
		/**
		 * Returns the field itself, so a caller that changes an entry changes the select list of
		 * later item queries.
		 */
		public String[] pegaCampoSel()
		{
			return tab_zanpedidoitem;
		}
			
	//METODOS PRIVADOS
		
			//METODOS DE GERACAO E RETORNO DO REQUISITO
		
			private static String literal(String valor)
			{
				// Doubles each single quote so the value stays inside the quoted SQL literal the
				// callers build around it, e.g. d'agua becomes d''agua; null comes back as null,
				// and StringBuffer.append then writes the text null into the condition.
				return (valor == null) ? null : valor.replace("'", "''");
			}
			
			private String[][] buscaDados(String[] condicao)
			{
				// Each row follows the order of ZanPedido.colunas, the same array the callers pass
				// to PridalorResultSet as its header.
				String[][] res = pesquisaPorCmdSQL(ZanPedido.colunas, new String[]{"zan_pedido"}, condicao);
				
				if (res != null)
				{
					// Positions 4, 6 and 8 of every row go through Converte.dateToDate before the
					// rows are returned; a null result skips this loop and is returned as is.
					for (int i=0; i<res.length; i++)
					{
						res[i][4] = Converte.dateToDate(res[i][4]);
						res[i][6] = Converte.dateToDate(res[i][6]);
						res[i][8] = Converte.dateToDate(res[i][8]);
					}
					return res;
				}
				
				return res;
			}
			
			private int conta(String[] condicao)
			{
				String[] ct = {"count(*)"};
				// Passes a limit and offset of 0 to the shared builder before counting, so a later
				// query that sets no limit of its own runs after this setting.
				setLimitSQL(0, 0);
				String dado = pesquisaPorCmdSQL(ct, new String[]{"zan_pedido"}, condicao)[0][0];
				int retorno = 0;
				
				/*
				 * A contagem pode vir como numero com ponto no final
				 * (exemplo: 418.), o que gera erro ao converter para int;
				 * nesse caso o ponto e removido antes da conversao.
				 */				
				
				try
				{
					// Parses the first cell of the count result. When that fails and the text ends
					// with a dot, the dot is cut and the rest is parsed, so "418." gives 418.
					// "4.5." still fails and gives 0, and "41x" has no trailing dot and stays at
					// 0.
					retorno = Integer.parseInt(resultado[0][0]);
				}
				catch(NumberFormatException e)
				{				
					if (dado.charAt(resultado[0][0].length()-1) == '.')
					{
						try
						{
							retorno = Integer.parseInt(dado.substring(0, dado.length()-1));
						}
						catch (NumberFormatException f)
						{
							retorno = 0;
						}
					}
				}
				
				return retorno;
			}
			
			//METODOS DE BUSCA E RETORNO DE DADOS
		
				//VERIFICA SE O PEDIDO EXISTE
			
				public boolean verificaDados(String ender) 
				{
					// One row is enough to show that the order exists.
					setLimitSQL(1, 0);

					String[] sel =
					{       
							ZanPedido.colunas[ZanPedido.cod_pedido]
					};
					String[] tab = {"zan_pedido"};
					String[] cond =
					{
						new StringBuffer(ZanPedido.colunas[ZanPedido.cod_pedido]).append("='").append(literal(ender)).append("'").toString(),
					};
					// True whenever the request yields a result array, false when
					// pesquisaPorCmdSQL returns null.
					return (pesquisaPorCmdSQL(sel, tab, cond) != null);		
				}		
			
			/**
			 * Maps the caller's status code to a condition string. 0 gives open orders (stored
			 * status 0 or 2), 1 gives paid (3), 2 gives cancelled (4) and 3 gives pending
			 * authorization (1). Any other value gives null, and callers then send no status
			 * filter. Caller codes differ from stored ones, e.g. 2 selects stored status 4.
			 */
			private String pegaSituacao(int situa)
			{
				String sit = null;
				
				switch(situa)
				{
					case 0: // ABERTO
						sit = situaAberto; 
						break;
					case 1: // FECHADO
						sit = situaPago;
						break;
					case 2: // CANCELADO
						sit = situaCancela;
						break;
					case 3: // PENDENTE DE AUTORIZACAO
						sit = situaPendAut;
						break;
					default:
						break;
				}
				
				return sit;
			}
		
				//TODOS OS PEDIDOS
			
				public void setLimit(int lim)
				{
					limit = lim;
				}
				
				public void setOffset(int off)
				{
					offset = off;
				}
				
				/**
				 * The cod_pedido >= 0 condition matches every order whose code is not negative, so
				 * this pages through all orders using the limit and offset fields.
				 */
				public PridalorResultSet buscaPedido()
				{		
					setLimitSQL(limit, offset);
					
					String[] cond =
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.cod_pedido]).append(">=0").toString()
					};
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
			
				/**
				 * Counts the same set buscaPedido returns, without paging, so a caller can work
				 * out the number of pages.
				 */
				public int buscaPedidoCount()
				{	
					setLimitSQL(0, 0);
					
					String[] cond =
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.cod_pedido]).append(">=0").toString()
					};
					return conta(cond);
				}
			
				public PridalorResultSet buscaPedido(int situa) 
				{					
					setLimitSQL(limit, offset);
					
					String ped = new StringBuffer(ZanPedido.colunas[ZanPedido.cod_pedido]).append(">=0").toString();
					// With an unknown situa the condition is null and only the code condition is
					// sent, so situa 7 behaves like buscaPedido().
					String sit = pegaSituacao(situa);
					
					String[] cond = (sit == null) ? 
							new String[]{ped} : 
							new String[]{ped,sit};
													
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}		
				
				//PELO CODIGO DE PEDIDO
								
				public PridalorResultSet buscaPorPedido(String ender)
				{
					// Exact match on the order code, paged by the limit and offset fields.
					setLimitSQL(limit, offset);
				
					String[] cond =
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.cod_pedido]).append("='").append(literal(ender)).append("'").toString()
					};
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
							
				public PridalorResultSet buscaPorCodPedido(String ender)
				{
					// Substring match with % on both sides, so 12 also finds 120 and 312. This
					// method sets no limit of its own.
					String[] cond =
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.cod_pedido]).append(" like '%").append(literal(ender)).append("%'").toString()
					};
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
				
				//PELO CODIGO DA NOIVA
		
				public PridalorResultSet buscaPorCodNoiva(String ender)
				{
					// Exact match on the cod_lista_noiva column; no limit is set here.
					String[] cond =
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.cod_lista_noiva]).append("='").append(literal(ender)).append("'").toString()
					};
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}	
				
				/**
				 * Counts the rows buscaPorCodNoiva selects for the same value.
				 */
				public int buscaPorCodNoivaCount(String ender)
				{
					String[] cond =
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.cod_lista_noiva]).append("='").append(literal(ender)).append("'").toString()
					};
					return conta(cond);
				}
			
				//PELO COD CLIENTE		
			
				public PridalorResultSet buscaPedidoPorCliente(String ender)
				{						
					// This form sets no limit; the overload taking lim and off pages the same
					// search.
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.codigo_cliente]).append("='").append(literal(ender)).append("'").toString()
					};
					
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}		
				
				public PridalorResultSet buscaPedidoPorCliente(String ender, int lim, int off)
				{
					// Hands lim and off straight to setLimitSQL; a negative lim leaves the
					// builder's limit as it was.
					setLimitSQL(lim, off);
					
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.codigo_cliente]).append("='").append(literal(ender)).append("'").toString()
					};
					
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
				
				/**
				 * Counts under the same client code condition the client searches use.
				 */
				public int buscaPedidoPorClienteCount(String ender)
				{
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.codigo_cliente]).append("='").append(literal(ender)).append("'").toString()
					};
					
					return conta(cond);
				}
				
				//PELO COD CLIENTE E SITUACAO
				
				public PridalorResultSet buscaPedidoPorCliente(String cod, int situa)
				{
					// Adds the status condition from pegaSituacao to the client code match; an
					// unmapped situa filters by client only.
					setLimitSQL(limit, offset);

					String cli = new StringBuffer(ZanPedido.colunas[ZanPedido.codigo_cliente]).append("='").append(literal(cod)).append("'").toString();
					String sit = pegaSituacao(situa);
					
					String[] cond = (sit == null) ? 
							new String[]{cli} : 
							new String[]{cli,sit};
													
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
				
				//PELO NOME CLIENTE		
				
				public PridalorResultSet buscaPedidoPorNomeCliente(String nome)
				{
					// Partial name match with % on both sides, so any name containing the text is
					// returned.
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.nome_cliente]).append(" like '%").append(literal(nome)).append("%'").toString()
					};
					
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
		
				public PridalorResultSet buscaPedidoPorNomeCliente(String nome, int lim, int off)
				{
					setLimitSQL(lim, off);
					
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.nome_cliente]).append(" like '%").append(literal(nome)).append("%'").toString()
					};
					
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
				
				/**
				 * Counts with the same like pattern as the name searches.
				 */
				public int buscaPedidoPorNomeClienteCount(String nome)
				{
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.nome_cliente]).append(" like '%").append(literal(nome)).append("%'").toString()
					};
					
					return conta(cond);
				}
				
				//PELO NOME CLIENTE E SITUACAO
				
				public PridalorResultSet buscaPedidoPorNomeCliente(String nome, int situa)
				{
					// Same status mapping as the client code search, applied to the partial name
					// match.
					setLimitSQL(limit, offset);

					String cli = new StringBuffer(ZanPedido.colunas[ZanPedido.nome_cliente]).append(" like '%").append(literal(nome)).append("%'").toString();
					String sit = pegaSituacao(situa);
					
					String[] cond = (sit == null) ?
							new String[]{cli} : 
							new String[]{cli,sit};									
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
				
				//PELO COD CLIENTE E SITUACAO ABERTO		
				
				public PridalorResultSet buscaPedidoAbertoPorCliente(String ender)
				{
					// Open here means stored status 0 or 2, the same situaAberto string that
					// pegaSituacao gives for 0; pending authorization (1) is left out.
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.codigo_cliente]).append("='").append(literal(ender)).append("'").toString(),
							situaAberto
					};
					
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}		
				
				public PridalorResultSet buscaPedidoAbertoPorCliente(String ender, int lim, int off)
				{
					setLimitSQL(lim, off);
					
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.codigo_cliente]).append("='").append(literal(ender)).append("'").toString(),
							situaAberto	
					};
					
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
				
				/**
				 * Counts the open orders of one client under the same two conditions.
				 */
				public int buscaPedidoAbertoPorClienteCount(String ender)
				{
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.codigo_cliente]).append("='").append(literal(ender)).append("'").toString(),
							situaAberto	
					};
					
					return conta(cond);
				}
				
				//PELO COD CLIENTE E SITUACAO FECHADO
				
				public PridalorResultSet buscaPedidoFechadoPorCliente(String ender)
				{
					// Closed here means stored status 3 only, so cancelled orders are not
					// included.
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.codigo_cliente]).append("='").append(literal(ender)).append("'").toString(),
							situaPago	
					};
					
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}		
				
				public PridalorResultSet buscaPedidoFechadoPorCliente(String ender, int lim, int off)
				{
					setLimitSQL(lim, off);
					
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.codigo_cliente]).append("='").append(literal(ender)).append("'").toString(),
							situaPago		
					};
					
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
				
				/**
				 * Counts the paid orders of one client under the same two conditions.
				 */
				public int buscaPedidoFechadoPorClienteCount(String ender)
				{
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.codigo_cliente]).append("='").append(literal(ender)).append("'").toString(),
							situaPago		
					};
					
					return conta(cond);
				}
		
				//PELO VENDEDOR		
				
				public PridalorResultSet buscaPedidoPorVendedor(String ender)
				{						
					// Exact match on the vendor code; the overload taking lim and off pages the
					// same search.
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.cod_vendedor]).append("='").append(literal(ender)).append("'").toString()
					};
					
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
				
				public PridalorResultSet buscaPedidoPorVendedor(String ender, int lim, int off)
				{
					setLimitSQL(lim, off);
			
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.cod_vendedor]).append("='").append(literal(ender)).append("'").toString()
					};
					
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
				
				public int buscaPedidoPorVendedorCount(String ender)
				{
					String[] cond = 
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.cod_vendedor]).append("='").append(literal(ender)).append("'").toString()
					};
					
					return conta(cond);
				}
				
				//PELO COD VENDEDOR E SITUACAO
				
				public PridalorResultSet buscaPedidoPorVendedor(String cod, int situa)
				{
					// Vendor match plus the status condition from pegaSituacao, paged by the limit
					// and offset fields.
					setLimitSQL(limit, offset);
					
					String vend = new StringBuffer(ZanPedido.colunas[ZanPedido.cod_vendedor]).append("='").append(literal(cod)).append("'").toString();
					String sit = pegaSituacao(situa);
					
					String[] cond = (sit == null) ?
							new String[]{vend} : 
							new String[]{vend,sit};									
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
			
				//PELA DATA DO PEDIDO		
				
				public PridalorResultSet buscaPedidoPorData(String ender)
				{					
					// The date is compared as an exact quoted literal, so the text must match the
					// stored format; the argument itself gets no conversion.
					String[] cond =
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.data_pedido]).append("='").append(literal(ender)).append("'").toString()
					};
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
				
				//PELO COD LOJA		
			
				public PridalorResultSet buscaPedidoPorLoja(String ender)
				{					
					// Exact match on the order store code, which is separate from the codLoja
					// field used by the item queries.
					String[] cond =
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.cod_loja]).append("='").append(literal(ender)).append("'").toString()
					};
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
				
				public PridalorResultSet buscaPedidoPorLoja(String ender, int lim, int off)
				{
					setLimitSQL(lim, off);
					
					String[] cond =
					{
							new StringBuffer(ZanPedido.colunas[ZanPedido.cod_loja]).append("='").append(literal(ender)).append("'").toString()	
					};
					
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
				
				//PELO COD LOJA E SITUACAO
				
				public PridalorResultSet buscaPedidoPorLoja(String cod, int situa)
				{
					// Store match plus the status condition from pegaSituacao, paged by the limit
					// and offset fields.
					setLimitSQL(limit, offset);
					
					String loja = new StringBuffer(ZanPedido.colunas[ZanPedido.cod_loja]).append("='").append(literal(cod)).append("'").toString();
					String sit = pegaSituacao(situa);
					
					String[] cond = (sit == null) ?
							new String[]{loja} : 
							new String[]{loja,sit};									
					return new PridalorResultSet(ZanPedido.colunas, buscaDados(cond));
				}
		
		/*
		 * PEDIDO ITENS
		 * 
		 * Ele usa campos de
		 * zanpedidoitem e
		 * tabmercadoria
		 */
			
				private final String 
				cod_loja = new StringBuffer("mcd.").append(TabMercadoria.colunas[TabMercadoria.cod_loja]).toString(),
				cod_merc = new StringBuffer("mcd.").append(TabMercadoria.colunas[TabMercadoria.cod_mercadoria]).toString(),
				
				cod_ped_item = new StringBuffer("pit.").append(ZanPedidoItem.colunas[ZanPedidoItem.cod_pedido_item]).toString(),
				cod_ped_pi	 = new StringBuffer("pit.").append(ZanPedidoItem.colunas[ZanPedidoItem.cod_pedido]).toString(),
				
				cod_loja_pi  = new StringBuffer("pit.").append(ZanPedidoItem.colunas[ZanPedidoItem.cod_loja]).toString(),
				cod_merc_pi   = new StringBuffer("pit.").append(ZanPedidoItem.colunas[ZanPedidoItem.cod_mercadoria]).toString(),
				
				cod_vend_pi  = new StringBuffer("pit.").append(ZanPedidoItem.colunas[ZanPedidoItem.cod_vendedor]).toString();
				
				
				/**
				 * Item table and merchandise table under the pit and mcd aliases that every
				 * qualified column name above uses.
				 */
				private final String[] tabela_pi = 
				{
						"zan_pedido_item pit",
						"tab_mercadoria mcd"				
				};
				
				// itens com os campos da mercadoria via inner join
				private PridalorResultSet buscaTodosCamposItens(String[] condicao)
				{				
					// Joins each item to merchandise with the same store and merchandise code,
					// then selects tab_zanpedidoitem, so each row carries the item columns and the
					// description last. These join settings stay on the shared builder after the
					// call.
					setTipoJoin("inner join");
					setOnCond(new String[]{ new StringBuffer(cod_loja).append("=").append(cod_loja_pi).toString(),
                            new StringBuffer(cod_merc).append("=").append(cod_merc_pi).toString()});

					return pesquisaQuery(tab_zanpedidoitem, tabela_pi, condicao);
				}
				
				/**
				 * Checks whether an order has any item for this instance's store. It sets no join
				 * type itself, so it runs with whatever join the shared builder holds.
				 */
				public boolean verificaDadosItens(String ender) 
				{
					setLimitSQL(1, 0);

					String[] sel =
					{    
							cod_ped_pi
					};
					
					String[] cond =
					{
							new StringBuffer(cod_ped_pi).append("='").append(literal(ender)).append("'").toString(),
							new StringBuffer(cod_loja).append("='").append(literal(codLoja)).append("'").toString()
					};
					return (pesquisaPorCmdSQL(sel, tabela_pi, cond) != null);
				}
				
				/**
				 * Same check, narrowed to one item code within one order.
				 */
				public boolean verificaDadosItens(String coditpe, String codped) 
				{
					setLimitSQL(1, 0);

					String[] sel =
					{    
							cod_ped_pi,
							cod_ped_item
					};
					
					String[] cond =
					{
							new StringBuffer(cod_ped_item).append("='").append(literal(coditpe)).append("'").toString(),
							new StringBuffer(cod_ped_pi).append("='").append(literal(codped)).append("'").toString(),
							new StringBuffer(cod_loja).append("='").append(literal(codLoja)).append("'").toString()
					};
					return (pesquisaPorCmdSQL(sel, tabela_pi, cond) != null);
				}
			
			
				//BUSCA TODOS OS ITENS POR PEDIDO
			
				public PridalorResultSet buscaItensPorPedido(String cod)
				{
					// All items of one order for the configured store, paged by the limit and
					// offset fields.
					setLimitSQL(limit, offset);
					
					String[] cond =
					{
							new StringBuffer(cod_ped_pi).append("='").append(literal(cod)).append("'").toString(),
							new StringBuffer(cod_loja).append("='").append(literal(codLoja)).append("'").toString()
					};
					
					return buscaTodosCamposItens(cond);
				}
				
				public PridalorResultSet buscaItemDePedido(String coditpe, String codped)
				{
					// A single item picked by item code and order code, still restricted to the
					// configured store.
					setLimitSQL(limit, offset);
					
					String[] cond =
					{
							new StringBuffer(cod_ped_item).append("='").append(literal(coditpe)).append("'").toString(),
							new StringBuffer(cod_ped_pi).append("='").append(literal(codped)).append("'").toString(),
							new StringBuffer(cod_loja).append("='").append(literal(codLoja)).append("'").toString()
					};
					return buscaTodosCamposItens(cond);
				}
				
				//ITENS PEDIDO DE UM DETERMINADO VENDEDOR		
				
				public PridalorResultSet buscaItensPedidoPorVendedor(String vendedor, String pedido)
				{
					// Items of one order restricted to a vendor code on the item row and to the
					// configured store.
					setLimitSQL(limit, offset);
					
					String[] cond = 
					{
							new StringBuffer(cod_vend_pi).append("='").append(literal(vendedor)).append("'").toString(),
							new StringBuffer(cod_ped_pi).append("='").append(literal(pedido)).append("'").toString(),
							new StringBuffer(cod_loja).append("='").append(literal(codLoja)).append("'").toString()
					};
					return buscaTodosCamposItens(cond);
				}
				
		//PEDIDO ENDERECO
				
				private String[][] buscaDados2(String[] condicao)
				{
					// Address rows keep the column order of ZanEnderecoPedido.colunas and, unlike
					// buscaDados, get no date conversion.
					return pesquisaPorCmdSQL(ZanEnderecoPedido.colunas, new String[]{"zan_endereco_pedido"}, condicao);
				}
				
				public boolean verificaEndereco(String ender)
				{
					// One row is enough to show that the order has an address.
					setLimitSQL(1, 0);
					
					String[] sel =
					{		
							ZanEnderecoPedido.colunas[ZanEnderecoPedido.cod_pedido]
					};
					
					String[] tab = {"zan_endereco_pedido"};
					
					String[] cond =
					{
							new StringBuffer(ZanEnderecoPedido.colunas[ZanEnderecoPedido.cod_pedido]).append("='").append(literal(ender)).append("'").toString()
					};
					
					return (pesquisaPorCmdSQL(sel, tab, cond) != null);
				}
				
				public PridalorResultSet buscaEnderecoPedido(String codPedido)
				{
					// Paged by the limit and offset fields; the header comes from
					// ZanEnderecoPedido.colunas.
					setLimitSQL(limit, offset);
					
					String[] cond =
					{
							new StringBuffer(ZanEnderecoPedido.colunas[ZanEnderecoPedido.cod_pedido]).append("='").append(literal(codPedido)).append("'").toString()
					};
					
					return new PridalorResultSet(ZanEnderecoPedido.colunas, buscaDados2(cond));
				}
}
