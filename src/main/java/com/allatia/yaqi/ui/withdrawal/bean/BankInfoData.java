/*
 * Response model with one datas object holding two lists: account entries that carry an available
 * balance, and bound-card entries that carry the card's identifier, name, number, bank details,
 * logo and colour, all as strings. Only the card entry type is Serializable, so a single card can
 * be put into an Intent or Bundle while the outer types cannot. Any of the fields or lists stays
 * null when it is not set or not parsed.
 */
package com.allatia.yaqi.ui.withdrawal.bean;

import com.allatia.yaqi.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/** Account balance and bound bank cards. */
public class BankInfoData extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        /**
         * May hold several accounts; callers choose which balance to read.
         */
        private List<AccountEntitiesBean> accountEntities;
        public List<AccountEntitiesBean> getAccountEntities() { return accountEntities; }
        public void setAccountEntities(List<AccountEntitiesBean> accountEntities) { this.accountEntities = accountEntities; }
        private List<BindCardBOListBean> bindCardBOList;
        public List<BindCardBOListBean> getBindCardBOList() { return bindCardBOList; }
        public void setBindCardBOList(List<BindCardBOListBean> bindCardBOList) { this.bindCardBOList = bindCardBOList; }

        public static class AccountEntitiesBean {
            /**
             * Kept as the string received, so it must be parsed before any arithmetic such as
             * ArithUtils.sub.
             */
            private String availablebalance;
            public String getAvailablebalance() { return availablebalance; }
            public void setAvailablebalance(String availablebalance) { this.availablebalance = availablebalance; }
        }

        /**
         * Serializable so that a chosen card can be passed on its own as an extra between screens.
         */
        public static class BindCardBOListBean implements Serializable {
            private String bindcardId;
            public String getBindcardId() { return bindcardId; }
            public void setBindcardId(String bindcardId) { this.bindcardId = bindcardId; }
            private String bindcardName;
            public String getBindcardName() { return bindcardName; }
            public void setBindcardName(String bindcardName) { this.bindcardName = bindcardName; }
            /**
             * Stored exactly as received; any masking of the digits for display is up to the
             * caller.
             */
            private String bindcardNumber;
            public String getBindcardNumber() { return bindcardNumber; }
            public void setBindcardNumber(String bindcardNumber) { this.bindcardNumber = bindcardNumber; }
            private String bankName;
            public String getBankName() { return bankName; }
            public void setBankName(String bankName) { this.bankName = bankName; }
            private String bankAddress;
            public String getBankAddress() { return bankAddress; }
            public void setBankAddress(String bankAddress) { this.bankAddress = bankAddress; }
            private String bankLogo;
            public String getBankLogo() { return bankLogo; }
            public void setBankLogo(String bankLogo) { this.bankLogo = bankLogo; }
            private String color;
            public String getColor() { return color; }
            public void setColor(String color) { this.color = color; }
        }
    }
}
