-- Schema of the web-service stand-in (stubs/WsStub.java): the tables the PDV's query classes
-- name (column names from lib/db/tabela/* and lib/webservice/estrutura/STZ*), with a few sample
-- rows. WsStub runs this file when one of its tables is missing.

create table if not exists tab_cliente (
  cod_cliente bigint, des_cliente varchar(60), num_cgc varchar(60), num_insc_est varchar(60),
  des_endereco varchar(60), des_bairro varchar(60), num_cep varchar(60), cod_cidade integer,
  des_cidade varchar(60), des_sigla varchar(60), num_fone varchar(60), num_fax varchar(60),
  des_contato varchar(60), cod_classif integer, val_limite_credito numeric(15,3),
  val_desconto numeric(15,3), num_condicao integer, cod_condicao integer, cod_status_pdv integer,
  micro_empresa varchar(1), des_email varchar(60), des_web varchar(60), des_observacao varchar(60),
  flg_empresa varchar(1), flg_sexo varchar(1), flg_est_civil varchar(1), dta_nascimento date,
  des_nacionalidade varchar(60), num_dependente integer, des_pai varchar(60), des_mae varchar(60),
  des_conjuge varchar(60), num_cpf_conjuge varchar(60), des_depend_1 varchar(60),
  des_depend_2 varchar(60), des_depend_3 varchar(60), des_depend_4 varchar(60),
  flg_residencia integer, dta_ult_resid date, flg_profissao integer, des_empresa_trab varchar(60),
  num_fone_trab varchar(60), val_debito numeric(15,3), val_credito numeric(15,3),
  val_renda numeric(15,3), flg_convenio varchar(1), num_dia_fecha integer,
  des_fantasia varchar(60), des_matricula varchar(60), num_celular varchar(60), cod_banco integer,
  des_agencia varchar(60), des_cc varchar(60), dta_cc date, flg_chq_especial varchar(1),
  flg_automovel varchar(1), flg_auto_alienado varchar(1), tipo_c_credito integer,
  des_ano_fabr varchar(60), cod_convenio integer, flg_orginst integer, usuario varchar(60),
  controle integer, dta_cadastro timestamp, dta_alteracao timestamp, primary key (cod_cliente)
);
create table if not exists tab_cliente_complemento (
  cod_cliente bigint, proibicao_venda_tipo_1 varchar(60), proibicao_venda_tipo_2 varchar(60),
  proibicao_venda_tipo_3 varchar(60), proibicao_venda_tipo_4 varchar(60),
  proibicao_venda_tipo_5 varchar(60), calcula_ponto_cliente integer, fator_acrescimo numeric(15,3),
  total_pontos numeric(15,3), situacao varchar(60), valor_usado numeric(15,3),
  data_cadastro timestamp, data_ultima_alteracao timestamp, primary key (cod_cliente)
);
create table if not exists tab_funcionario (
  cod_loja integer, controle integer, cod_funcionario integer, nome varchar(60),
  flag_inativo varchar(1), data_cadastro timestamp, senha varchar(60),
  data_ultima_alteracao timestamp, cod_autorizacao_arquivo varchar(20), data_validade_senha date,
  usuario varchar(60), logado integer, num_pdv integer, num_dias_val_senha integer,
  data_ultima_alt_senha date, data_login timestamp, cod_departamento integer,
  primary key (cod_loja, cod_funcionario)
);
create table if not exists tab_perfil (
  cod_perfil integer, descricao varchar(60), primary key (cod_perfil)
);
create table if not exists tab_perfil_funcionario (
  cod_loja integer, cod_perfil integer, cod_funcionario integer, flag_ativo varchar(1),
  primary key (cod_loja, cod_perfil, cod_funcionario)
);
create table if not exists tab_funcionario_departamento (
  cod_loja integer, cod_funcionario integer, cod_departamento integer, usuario varchar(60),
  data_cadastro timestamp, data_ultima_alteracao timestamp, controle integer, ativo varchar(60),
  primary key (cod_loja, cod_funcionario, cod_departamento)
);
create table if not exists tab_mercadoria (
  cod_loja integer, controle integer, cod_mercadoria varchar(20), descricao varchar(60),
  cod_departamento integer, cod_tributacao_mercadoria integer,
  quantidade_autenticacao numeric(15,3), cod_tecla integer, percentual_desc_venda numeric(15,3),
  cod_mercadoria_associada varchar(20), indicador_preco_indexado varchar(60),
  proibe_venda_fracionada varchar(60), permissao_venda varchar(60),
  controla_digitacao_quant varchar(60), controla_repeticao_produto varchar(60),
  cod_mercadoria_alternativo varchar(20), percentual_reduz_b_calculo numeric(15,3),
  indica_merc_peso_variavel varchar(60), custo_unitario numeric(15,3),
  controla_impressora_remota varchar(60), preco_codificado numeric(15,3),
  grupo_garantia varchar(60), fator_seguranca_venda_estoque numeric(15,3),
  restricao_pag_venda varchar(60), unidade_venda varchar(60), modo_preco varchar(60),
  data_modo_preco date, hora_modo_preco varchar(8), margem_mercadoria numeric(15,3),
  quantidade_embalagem numeric(15,3), cod_fornecedor integer, custo_moeda_estavel numeric(15,3),
  indica_tratamento_vasilhame varchar(60), aliquota_icms numeric(15,3),
  quantidade_bonus_venda numeric(15,3), tipo_bonus varchar(60),
  quantidade_max_preco_promo numeric(15,3), valor_total_preco_promocao numeric(15,3),
  tempo_garantia_fabricante varchar(60), custo_contabil numeric(15,3),
  quantidade_maxima_venda numeric(15,3), multiplica_pontos_valor_liq varchar(60),
  quantidade_pontos_venda numeric(15,3), cod_situacao_tributaria integer, usuario varchar(60),
  data_cadastro timestamp, data_ultima_alteracao timestamp, tipo_bonus_2 varchar(60),
  posicao_preco varchar(60), tipo_preco varchar(60), selecao_uso_varios_precos varchar(60),
  info_complementar varchar(60), isento_pis_cofins varchar(60), info_complementar_2 varchar(60),
  info_complementar_3 varchar(60), primary key (cod_loja, cod_mercadoria)
);
create table if not exists tab_mercadoria_tipo_venda (
  cod_loja integer, controle integer, cod_mercadoria varchar(20), cod_tipo_venda integer,
  preco_unitario numeric(15,3), percentual_comissao_vendedor numeric(15,3), usuario varchar(60),
  data_cadastro timestamp, data_ultima_alteracao timestamp,
  primary key (cod_loja, cod_mercadoria, cod_tipo_venda)
);
create table if not exists tab_produto_decomposicao (
  cod_loja integer, controle integer, cod_mercadoria varchar(20), forma_decomposicao varchar(60),
  tipo_decomposicao varchar(60), usuario varchar(60), data_cadastro timestamp,
  data_ultima_alteracao timestamp, primary key (cod_loja, cod_mercadoria)
);
create table if not exists tab_produto_decomposicao_insumo (
  cod_loja integer, cod_mercadoria varchar(20), cod_insumo varchar(20), usuario varchar(60),
  data_cadastro timestamp, data_ultima_alteracao timestamp, controle integer,
  percentual_insumo numeric(15,3), quantidade_insumo numeric(15,3),
  primary key (cod_loja, cod_mercadoria, cod_insumo)
);
create table if not exists zan_pedido (
  cod_loja integer, cod_funcionario_liberador integer, cod_pedido integer,
  cod_loja_saida_mercadoria integer, data_pedido date, entrega varchar(1), data_entrega date,
  termo_encomenda varchar(60), data_montagem date, nome_cliente varchar(60),
  observacoes varchar(60), cnpj varchar(60), inscricao_estadual varchar(60),
  codigo_cliente varchar(60), situacao varchar(60), presente varchar(1),
  nome_presenteador varchar(60), telefone_presenteador varchar(60),
  numero_ajuste_roupa varchar(60), cod_lista_noiva integer, usuario varchar(60),
  data_cadastro timestamp, horario_transacao varchar(8), forma_geracao_pedido varchar(60),
  cod_vendedor integer, data_ultima_alteracao timestamp, controle integer,
  valor_desconto numeric(15,3), primary key (cod_loja, cod_pedido)
);
create table if not exists zan_pedido_item (
  cod_loja integer, cod_pedido integer, cod_pedido_item integer, cod_mercadoria varchar(20),
  cod_vendedor integer, observacoes varchar(60), usuario varchar(60), data_cadastro timestamp,
  data_ultima_alteracao timestamp, controle integer, cod_departamento integer,
  cod_tributacao integer, grupo_garantia_extendida varchar(60), opcao_grupo varchar(60),
  vigencia_garantia varchar(60), tipo_assistencia_tecnica varchar(60),
  valor_garantia numeric(15,3), quantidade numeric(15,3), preco_unitario numeric(15,3),
  valor_desconto numeric(15,3), aliquota_tributacao numeric(15,3),
  primary key (cod_loja, cod_pedido, cod_pedido_item)
);
create table if not exists zan_endereco_pedido (
  cod_loja integer, cod_pedido integer, telefone_entrega varchar(60), rua varchar(60),
  numero varchar(60), complemento varchar(60), bairro varchar(60), cidade varchar(60),
  uf varchar(60), cep varchar(60), transportadora varchar(60), referencia varchar(60),
  telefone_transportadora varchar(60), rua_transportadora varchar(60),
  numero_transportadora varchar(60), complemento_transportadora varchar(60),
  bairro_transportadora varchar(60), cidade_transportadora varchar(60),
  uf_transportadora varchar(60), cep_transportadora varchar(60), horario_transacao varchar(8),
  primary key (cod_loja, cod_pedido)
);
create table if not exists tab_terminal_consulta (
  cod_loja integer, cod_terminal_consulta integer, ip_terminal varchar(60), controle integer,
  data_ultima_alteracao timestamp, data_cadastro timestamp, habilitado boolean,
  primary key (cod_loja, cod_terminal_consulta)
);
create table if not exists tab_ticket_entrada (
  posicao serial primary key, cod_funcionario integer, senha integer, data_cadastro timestamp default now()
);

-- GetClientesXML answers these fields in this order (TabClienteXML).
create or replace view vw_clientes_xml as select
  cli.cod_cliente, cli.des_cliente, cli.num_cgc, cli.num_insc_est, cli.des_endereco, cli.des_bairro,
  cli.num_cep, cli.cod_cidade, cli.des_sigla, cli.num_fone, cli.num_fax, cli.des_contato,
  cli.cod_classif, cli.val_limite_credito, cli.val_desconto, cli.num_condicao, cli.cod_condicao,
  cli.cod_status_pdv, cli.micro_empresa, cli.des_email, cli.des_web, cli.des_observacao,
  cli.flg_empresa, cli.flg_sexo, cli.flg_est_civil, cli.dta_nascimento, cli.des_nacionalidade,
  cli.num_dependente, cli.des_pai, cli.des_mae, cli.des_conjuge, cli.num_cpf_conjuge,
  cli.des_depend_1, cli.des_depend_2, cli.des_depend_3, cli.des_depend_4, cli.flg_residencia,
  cli.dta_ult_resid, cli.flg_profissao, cli.des_empresa_trab, cli.num_fone_trab, cli.val_debito,
  cli.val_credito, cli.val_renda, cli.flg_convenio, cli.num_dia_fecha, cli.des_fantasia,
  cli.des_matricula, cli.num_celular, cli.cod_banco, cli.des_agencia, cli.des_cc, cli.dta_cc,
  cli.flg_chq_especial, cli.flg_automovel, cli.flg_auto_alienado, cli.tipo_c_credito,
  cli.des_ano_fabr, cli.cod_convenio, cli.flg_orginst, cli.usuario, cli.dta_cadastro,
  cli.dta_alteracao, cli.des_cidade, cli.controle, ccpl.proibicao_venda_tipo_1,
  ccpl.proibicao_venda_tipo_2, ccpl.proibicao_venda_tipo_3, ccpl.proibicao_venda_tipo_4,
  ccpl.proibicao_venda_tipo_5, ccpl.calcula_ponto_cliente, ccpl.fator_acrescimo, ccpl.total_pontos,
  ccpl.situacao, ccpl.valor_usado, ccpl.data_cadastro, ccpl.data_ultima_alteracao
  from tab_cliente cli left join tab_cliente_complemento ccpl on ccpl.cod_cliente = cli.cod_cliente;

insert into tab_cliente (cod_cliente, des_cliente, num_cgc, num_insc_est, des_endereco, des_bairro,
  num_cep, cod_cidade, des_cidade, des_sigla, num_fone, num_celular, des_email, cod_status_pdv,
  val_limite_credito, val_renda, flg_est_civil, flg_profissao, dta_nascimento, cod_convenio,
  usuario, controle, dta_cadastro, dta_alteracao) values
  (1, 'JOSE DA SILVA', '12345678901', '1234567', 'RUA DAS FLORES, 100, APTO 12', 'CENTRO',
   '01001-000', 1, 'SAO PAULO', 'SP', '1133334444', '11999990001', 'jose@example.com', 0,
   500, 3000, 'C', 1, '1970-03-15', -1, 'admin', 1, '2024-01-10 09:00', '2024-03-01 10:30'),
  (2, 'MARIA SOUZA', '98765432100', '7654321', 'AV PAULISTA, 1500', 'BELA VISTA',
   '01310-100', 1, 'SAO PAULO', 'SP', '1155556666', '11999990002', 'maria@example.com', 0,
   1000, 5200, 'S', 2, '1985-11-02', -1, 'admin', 1, '2024-01-12 14:00', '2024-02-20 16:45'),
  (3, 'ROBERTO LIMA', '11122233344', '5554443', 'RUA XV DE NOVEMBRO, 50', 'CENTRO',
   '80020-310', 2, 'CURITIBA', 'PR', '4132221111', '41999990003', 'roberto@example.com', 1,
   0, 1800, 'C', 1, '1962-07-30', -1, 'admin', 1, '2024-02-01 08:15', '2024-02-01 08:15'),
  (4, 'ANA D''ÁVILA', '55566677788', '3332221', 'RUA DA CONCEIÇÃO, 7', 'CENTRO',
   '20010-000', 3, 'RIO DE JANEIRO', 'RJ', '2124445555', '21999990004', 'ana@example.com', 0,
   800, 4100, 'S', 2, '1990-05-20', -1, 'admin', 1, '2024-02-10 11:00', '2024-02-10 11:00')
  on conflict do nothing;
insert into tab_cliente_complemento values
  (1, 'N', 'N', 'N', 'N', 'N', 1, 1.0, 150, 'A', 120.5, '2024-01-10 09:00', '2024-03-01 10:30'),
  (2, 'N', 'N', 'S', 'N', 'N', 1, 1.5, 320, 'A', 0, '2024-01-12 14:00', '2024-02-20 16:45'),
  (3, 'S', 'N', 'N', 'N', 'N', 0, 1.0, 0, 'B', 0, '2024-02-01 08:15', '2024-02-01 08:15'),
  (4, 'N', 'N', 'N', 'N', 'N', 1, 1.0, 40, 'A', 0, '2024-02-10 11:00', '2024-02-10 11:00')
  on conflict do nothing;

insert into tab_funcionario (cod_loja, controle, cod_funcionario, nome, flag_inativo, data_cadastro,
  senha, usuario, logado, num_pdv, num_dias_val_senha, cod_departamento) values
  (1, 1, 1, 'ANA OPERADORA', 'N', '2024-01-05 08:00', '1234', 'ana', 0, 199, 90, 10),
  (1, 1, 2, 'CARLOS GERENTE', 'N', '2024-01-05 08:00', '4321', 'carlos', 0, 0, 90, 20),
  (1, 1, 3, 'PAULO FISCAL', 'N', '2024-01-06 08:00', '1111', 'paulo', 0, 0, 90, 10)
  on conflict do nothing;
insert into tab_perfil values (1, 'OPERADOR'), (2, 'GERENTE') on conflict do nothing;
insert into tab_perfil_funcionario values (1, 1, 1, 'S'), (1, 2, 2, 'S'), (1, 1, 3, 'S')
  on conflict do nothing;
insert into tab_funcionario_departamento values
  (1, 1, 10, 'admin', '2024-01-05 08:00', '2024-01-05 08:00', 1, 'S'),
  (1, 2, 20, 'admin', '2024-01-05 08:00', '2024-01-05 08:00', 1, 'S')
  on conflict do nothing;

insert into tab_mercadoria (cod_loja, controle, cod_mercadoria, descricao, cod_departamento,
  custo_unitario, unidade_venda, usuario, data_cadastro) values
  (1, 1, '7891000100103', 'ARROZ TIPO 1 5KG', 10, 15.20, 'UN', 'admin', '2024-01-02 07:00'),
  (1, 1, '7891000200200', 'FEIJAO CARIOCA 1KG', 10, 5.10, 'UN', 'admin', '2024-01-02 07:00'),
  (1, 1, '123', 'PAO FRANCES', 20, 8.00, 'KG', 'admin', '2024-01-02 07:00'),
  (1, 1, '7891000300307', 'BISCOITO DOCE', 30, 2.10, 'UN', 'admin', '2024-01-02 07:00'),
  (2, 1, '7891000300307', 'BISCOITO DOCE', 30, 2.10, 'UN', 'admin', '2024-01-02 07:00')
  on conflict do nothing;
insert into tab_mercadoria_tipo_venda (cod_loja, controle, cod_mercadoria, cod_tipo_venda,
  preco_unitario, usuario) values
  (1, 1, '7891000100103', 1, 22.90, 'admin'), (1, 1, '7891000200200', 1, 7.49, 'admin'),
  (1, 1, '123', 1, 12.99, 'admin'), (1, 1, '7891000300307', 1, 3.49, 'admin'),
  (2, 1, '7891000300307', 1, 3.49, 'admin')
  on conflict do nothing;
insert into tab_produto_decomposicao (cod_loja, controle, cod_mercadoria, forma_decomposicao,
  tipo_decomposicao, usuario) values (1, 1, '123', '1', '1', 'admin') on conflict do nothing;
insert into tab_produto_decomposicao_insumo (cod_loja, cod_mercadoria, cod_insumo, usuario, controle,
  percentual_insumo, quantidade_insumo) values (1, '123', '7891000100103', 'admin', 1, 60, 0.6)
  on conflict do nothing;

insert into zan_pedido (cod_loja, cod_funcionario_liberador, cod_pedido, cod_loja_saida_mercadoria,
  data_pedido, entrega, data_entrega, nome_cliente, codigo_cliente, situacao, presente, usuario,
  cod_vendedor, controle, valor_desconto) values
  (1, 2, 1, 1, '2024-05-10', 'S', '2024-05-12', 'JOSE DA SILVA', '1', '2', 'N', 'ana', 1, 1, 0),
  (1, 2, 2, 1, '2024-05-11', 'N', null, 'MARIA SOUZA', '2', '3', 'N', 'ana', 1, 1, 2.50)
  on conflict do nothing;
insert into zan_pedido_item (cod_loja, cod_pedido, cod_pedido_item, cod_mercadoria, cod_vendedor,
  controle, cod_departamento, quantidade, preco_unitario, valor_desconto) values
  (1, 1, 1, '7891000100103', 1, 1, 10, 2, 22.90, 0), (1, 1, 2, '7891000200200', 1, 1, 10, 3, 7.49, 0),
  (1, 2, 1, '123', 1, 1, 20, 1, 12.99, 2.50)
  on conflict do nothing;
insert into zan_endereco_pedido (cod_loja, cod_pedido, telefone_entrega, rua, numero, complemento,
  bairro, cidade, uf, cep, referencia) values
  (1, 1, '1133334444', 'RUA DAS FLORES', '100', 'APTO 12', 'CENTRO', 'SAO PAULO', 'SP',
   '01001-000', 'PERTO DA PRACA')
  on conflict do nothing;

insert into tab_terminal_consulta values (1, 1, '127.0.0.1', 1, now(), now(), true)
  on conflict do nothing;

-- Media play-list service: mobserv01 answers the next item of the 'descanso' list, mobserv02 of
-- the 'compra' list (files of run/media); mobserv03 stores the playback log here.
create table if not exists tab_midia_playlist (
  servico varchar(10), ordem integer, arquivo varchar(120), primary key (servico, ordem)
);
create table if not exists tab_midia_log (
  cod_pdv varchar(10), nome_arq varchar(120), hora_ini varchar(8), hora_fim varchar(8),
  tipo_exib varchar(2), data varchar(10), recebido timestamp default now()
);
insert into tab_midia_playlist values ('descanso', 1, 'oferta.html'), ('descanso', 2, 'video.mov'),
  ('compra', 1, 'aviso.html') on conflict do nothing;
