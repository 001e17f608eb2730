/*
 * Holds one bank card as public string fields with matching getters and setters. It is
 * Serializable so a Bundle can carry it between screens, and it keeps values as they come in
 * without parsing or checking them.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

/** Bank card handed between wallet screens (putSerializable("detail")). */
public class BankBean implements Serializable {
    /**
     * amount and money are both plain strings; nothing here converts them or relates one to the
     * other.
     */
    public String amount;
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String bankAddress;
    public String getBankAddress() { return bankAddress; }
    public void setBankAddress(String bankAddress) { this.bankAddress = bankAddress; }
    public String bankLogo;
    public String getBankLogo() { return bankLogo; }
    public void setBankLogo(String bankLogo) { this.bankLogo = bankLogo; }
    public String bankName;
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String bindcardId;
    public String getBindcardId() { return bindcardId; }
    public void setBindcardId(String bindcardId) { this.bindcardId = bindcardId; }
    public String bindcardName;
    public String getBindcardName() { return bindcardName; }
    public void setBindcardName(String bindcardName) { this.bindcardName = bindcardName; }
    /**
     * The card number is stored as given; any formatting for display is up to the caller.
     */
    public String bindcardNumber;
    public String getBindcardNumber() { return bindcardNumber; }
    public void setBindcardNumber(String bindcardNumber) { this.bindcardNumber = bindcardNumber; }
    public String color;
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public String money;
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
}
