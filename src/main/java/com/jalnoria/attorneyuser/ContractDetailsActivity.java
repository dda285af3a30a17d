package com.jalnoria.attorneyuser;

/** A contract template's details; the same screen as ContractDetailsActivity_1, under its older name. */
public class ContractDetailsActivity extends ContractDetailsActivity_1 {
}
