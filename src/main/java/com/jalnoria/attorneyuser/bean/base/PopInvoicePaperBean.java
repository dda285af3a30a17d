/*
 * Built by the app itself rather than parsed, to fill the invoice confirm popup. It has no
 * setters, so a changed form needs a new instance.
 */
package com.jalnoria.attorneyuser.bean.base;

/** The invoice form as the confirm popup shows it: kind, title, tax no., recipient, phone, area and address. */
public class PopInvoicePaperBean {
    private String status;
    private String invoiceName;
    private String invoiceNo;
    private String name;
    private String phone;
    private String area;
    private String address;

    /**
     * All seven arguments are positional strings, so swapping two, say name and phone, still
     * compiles and shows the wrong value. Keep every call in this order: kind, title, tax number,
     * recipient, phone, area, address.
     */
    public PopInvoicePaperBean(String status, String invoiceName, String invoiceNo, String name, String phone,
                               String area, String address) {
        this.status = status;
        this.invoiceName = invoiceName;
        this.invoiceNo = invoiceNo;
        this.name = name;
        this.phone = phone;
        this.area = area;
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
