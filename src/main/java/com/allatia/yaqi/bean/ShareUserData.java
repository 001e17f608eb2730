/*
 * Models a share-and-reward reply as a tree of plain beans: ShareUserData carries a server time, a
 * flag and one DatasBean, which links a RegisterBOBean and a ShareBOBean. RegisterBOBean holds one
 * RegisteredRuleBOBean, whose lists hold fixed and scope models, and each scope model holds its
 * own detail list. Every nested type is static, so each can be built without an outer instance. No
 * getter or setter validates, copies or derives a value, so a reader must null-check each level,
 * such as getDatas() then getShareBO(), before going deeper.
 */
package com.allatia.yaqi.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/**
 * Adds datas, serverTime and flag to whatever BaseBean declares; serverTime and flag stay raw text
 * and are never parsed here.
 */
public class ShareUserData extends BaseBean{


    /**
     * Root of the nested payload; it stays null until setDatas is called, so every path down the
     * tree starts with a null check on getDatas().
     */
    private DatasBean datas;
    /**
     * Stored as text, not as a number or date, so any comparison with device time needs the caller
     * to parse it first.
     */
    private String serverTime;
    /**
     * A String, so a test against a value must use equals; == compares references and can fail for
     * equal text.
     */
    private String flag;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Groups account-level numbers with the registration and share sections; each section is held
     * by reference and can be null independently of the other.
     */
    public static class DatasBean {

        /**
         * A separate field from RegisterBOBean.role and RegisteredRuleBOBean.role; nothing here
         * keeps the three equal, so read the one at the level you need.
         */
        private int role;
        /**
         * The same name also appears in FixedModelBOListBean and ScopeModelBOListBean; each is set
         * on its own and none is derived from another.
         */
        private int shareMultiple;//分享恢复倍数
        /**
         * A double, so adding amounts such as 0.1 and 0.2 yields 0.30000000000000004; round before
         * showing or comparing for equality.
         */
        private double unfreeze;//当前账户解冻积分
        private RegisterBOBean registerBO;
        private ShareBOBean shareBO;

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getShareMultiple() {
            return shareMultiple;
        }

        public void setShareMultiple(int shareMultiple) {
            this.shareMultiple = shareMultiple;
        }

        public double getUnfreeze() {
            return unfreeze;
        }

        public void setUnfreeze(double unfreeze) {
            this.unfreeze = unfreeze;
        }

        public RegisterBOBean getRegisterBO() {
            return registerBO;
        }

        /**
         * Stores the reference as given; passing null removes the registration section and
         * getRegisterBO then returns null.
         */
        public void setRegisterBO(RegisterBOBean registerBO) {
            this.registerBO = registerBO;
        }

        public ShareBOBean getShareBO() {
            return shareBO;
        }

        public void setShareBO(ShareBOBean shareBO) {
            this.shareBO = shareBO;
        }

        /**
         * Describes the current account's registration record and points to the rule that applies
         * to it through registeredRuleBO, which can be null.
         */
        public static class RegisterBOBean {
            private String userid;
            private String personid;
            private int role;
            private String registerOrOrder;
            private String tenantid;
            /**
             * An int defaults to 0, so an unset quantity and a real count of zero look the same to
             * a reader.
             */
            private int orderQuantity;
            /**
             * Held as an int, while the share switch in ShareBOBean is a String; the two flags
             * need different comparisons.
             */
            private int isShare;
            private String currentAccount;
            private String currentAccountPersonName;
            private String currentAccountPersonPhone;
            private String recordId;
            private RegisteredRuleBOBean registeredRuleBO;

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getPersonid() {
                return personid;
            }

            public void setPersonid(String personid) {
                this.personid = personid;
            }

            public int getRole() {
                return role;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public String getRegisterOrOrder() {
                return registerOrOrder;
            }

            public void setRegisterOrOrder(String registerOrOrder) {
                this.registerOrOrder = registerOrOrder;
            }

            public String getTenantid() {
                return tenantid;
            }

            public void setTenantid(String tenantid) {
                this.tenantid = tenantid;
            }

            public int getOrderQuantity() {
                return orderQuantity;
            }

            public void setOrderQuantity(int orderQuantity) {
                this.orderQuantity = orderQuantity;
            }

            public int getIsShare() {
                return isShare;
            }

            public void setIsShare(int isShare) {
                this.isShare = isShare;
            }

            public String getCurrentAccount() {
                return currentAccount;
            }

            public void setCurrentAccount(String currentAccount) {
                this.currentAccount = currentAccount;
            }

            public String getCurrentAccountPersonName() {
                return currentAccountPersonName;
            }

            public void setCurrentAccountPersonName(String currentAccountPersonName) {
                this.currentAccountPersonName = currentAccountPersonName;
            }

            public String getCurrentAccountPersonPhone() {
                return currentAccountPersonPhone;
            }

            public void setCurrentAccountPersonPhone(String currentAccountPersonPhone) {
                this.currentAccountPersonPhone = currentAccountPersonPhone;
            }

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            /**
             * Returns the stored rule or null; callers must check before reading its amounts or
             * model lists.
             */
            public RegisteredRuleBOBean getRegisteredRuleBO() {
                return registeredRuleBO;
            }

            public void setRegisteredRuleBO(RegisteredRuleBOBean registeredRuleBO) {
                this.registeredRuleBO = registeredRuleBO;
            }

            /**
             * Holds one reward rule as scalar amounts plus four model lists; only fixedModelBOList
             * and scopeModelBOList declare an element type.
             */
            public static class RegisteredRuleBOBean {
                private String ruleId;
                private String activityId;
                private int level;
                private int role;
                private int sendWay;
                /**
                 * Like the other amounts in this class it is a double, so sums carry binary
                 * rounding error and should be rounded before display.
                 */
                private double amount;
                private int sendModel;
                private double registerAmount;
                private double freezeAmount;
                private List<FixedModelBOListBean> fixedModelBOList;
                /**
                 * Declared as List<?>, so elements can only be read as Object and nothing but null
                 * can be added through this reference; using an element needs a cast.
                 */
                private List<?> probabilityModelBOList;
                private List<ScopeModelBOListBean> scopeModelBOList;
                /**
                 * Same wildcard typing as probabilityModelBOList, with the same
                 * read-only-as-Object limit.
                 */
                private List<?> meetModelBOList;

                public String getRuleId() {
                    return ruleId;
                }

                public void setRuleId(String ruleId) {
                    this.ruleId = ruleId;
                }

                public String getActivityId() {
                    return activityId;
                }

                public void setActivityId(String activityId) {
                    this.activityId = activityId;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public int getRole() {
                    return role;
                }

                public void setRole(int role) {
                    this.role = role;
                }

                public int getSendWay() {
                    return sendWay;
                }

                public void setSendWay(int sendWay) {
                    this.sendWay = sendWay;
                }

                public double getAmount() {
                    return amount;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
                }

                public int getSendModel() {
                    return sendModel;
                }

                public void setSendModel(int sendModel) {
                    this.sendModel = sendModel;
                }

                public double getRegisterAmount() {
                    return registerAmount;
                }

                public void setRegisterAmount(double registerAmount) {
                    this.registerAmount = registerAmount;
                }

                public double getFreezeAmount() {
                    return freezeAmount;
                }

                public void setFreezeAmount(double freezeAmount) {
                    this.freezeAmount = freezeAmount;
                }

                public List<FixedModelBOListBean> getFixedModelBOList() {
                    return fixedModelBOList;
                }

                /**
                 * Keeps the caller's list itself, so adding to or clearing that list later changes
                 * what getFixedModelBOList returns.
                 */
                public void setFixedModelBOList(List<FixedModelBOListBean> fixedModelBOList) {
                    this.fixedModelBOList = fixedModelBOList;
                }

                public List<?> getProbabilityModelBOList() {
                    return probabilityModelBOList;
                }

                public void setProbabilityModelBOList(List<?> probabilityModelBOList) {
                    this.probabilityModelBOList = probabilityModelBOList;
                }

                public List<ScopeModelBOListBean> getScopeModelBOList() {
                    return scopeModelBOList;
                }

                public void setScopeModelBOList(List<ScopeModelBOListBean> scopeModelBOList) {
                    this.scopeModelBOList = scopeModelBOList;
                }

                public List<?> getMeetModelBOList() {
                    return meetModelBOList;
                }

                public void setMeetModelBOList(List<?> meetModelBOList) {
                    this.meetModelBOList = meetModelBOList;
                }

                /**
                 * One fixed-reward model tied to its rule by the text in ruleId; nothing here
                 * checks that it matches the enclosing rule's ruleId.
                 */
                public static class FixedModelBOListBean {
                    private String modelId;
                    private String ruleId;
                    private int fixedOrders;/*固定用户*/
                    private double sendAmount;/*奖励单价 （分享一个用户送多少次）*/
                    private int shareMultiple;//分享多少次送一次

                    public String getModelId() {
                        return modelId;
                    }

                    public void setModelId(String modelId) {
                        this.modelId = modelId;
                    }

                    public String getRuleId() {
                        return ruleId;
                    }

                    public void setRuleId(String ruleId) {
                        this.ruleId = ruleId;
                    }

                    public int getFixedOrders() {
                        return fixedOrders;
                    }

                    public void setFixedOrders(int fixedOrders) {
                        this.fixedOrders = fixedOrders;
                    }

                    public double getSendAmount() {
                        return sendAmount;
                    }

                    public void setSendAmount(double sendAmount) {
                        this.sendAmount = sendAmount;
                    }

                    public int getShareMultiple() {
                        return shareMultiple;
                    }

                    public void setShareMultiple(int shareMultiple) {
                        this.shareMultiple = shareMultiple;
                    }
                }

                /**
                 * A ranged model whose own sendAmount and shareMultiple sit beside a detailBOList
                 * of per-range rows; nothing here checks that the rows agree with these top-level
                 * values.
                 */
                public static class ScopeModelBOListBean {

                    private String modelId;
                    private String ruleId;
                    private double sendAmount;
                    private int shareMultiple;
                    /**
                     * An int, unlike the double amounts beside it, so it holds whole counts only
                     * and reads 0 when unset.
                     */
                    private int orderAmount;
                    private List<DetailBOListBean> detailBOList;

                    public String getModelId() {
                        return modelId;
                    }

                    public void setModelId(String modelId) {
                        this.modelId = modelId;
                    }

                    public String getRuleId() {
                        return ruleId;
                    }

                    public void setRuleId(String ruleId) {
                        this.ruleId = ruleId;
                    }

                    public double getSendAmount() {
                        return sendAmount;
                    }

                    public void setSendAmount(double sendAmount) {
                        this.sendAmount = sendAmount;
                    }

                    public int getShareMultiple() {
                        return shareMultiple;
                    }

                    public void setShareMultiple(int shareMultiple) {
                        this.shareMultiple = shareMultiple;
                    }

                    public int getOrderAmount() {
                        return orderAmount;
                    }

                    public void setOrderAmount(int orderAmount) {
                        this.orderAmount = orderAmount;
                    }

                    /**
                     * Returns the stored list or null; iterate only after a null check.
                     */
                    public List<DetailBOListBean> getDetailBOList() {
                        return detailBOList;
                    }

                    public void setDetailBOList(List<DetailBOListBean> detailBOList) {
                        this.detailBOList = detailBOList;
                    }

                    /**
                     * One row of a scope model, linked to it only by the text in modelId.
                     */
                    public static class DetailBOListBean {
                        private String detailId;
                        private String modelId;
                        /**
                         * Kept as text, so a range must be parsed by the caller before any numeric
                         * comparison.
                         */
                        private String orders;/*用户范围*/
                        private double sendAmount;/*奖励单价（分享一个用户送多少次）*/
                        /**
                         * Not computed from sendAmount here; both are set separately, so they can
                         * disagree.
                         */
                        private double total;/*总共赠送*/

                        public String getDetailId() {
                            return detailId;
                        }

                        public void setDetailId(String detailId) {
                            this.detailId = detailId;
                        }

                        public String getModelId() {
                            return modelId;
                        }

                        public void setModelId(String modelId) {
                            this.modelId = modelId;
                        }

                        public String getOrders() {
                            return orders;
                        }

                        public void setOrders(String orders) {
                            this.orders = orders;
                        }

                        public double getSendAmount() {
                            return sendAmount;
                        }

                        public void setSendAmount(double sendAmount) {
                            this.sendAmount = sendAmount;
                        }

                        public double getTotal() {
                            return total;
                        }

                        public void setTotal(double total) {
                            this.total = total;
                        }
                    }
                }
            }
        }

        /**
         * Content for a share action: picture, title, body text and target address, plus the
         * on/off switch and the share type, all held as Strings.
         */
        public static class ShareBOBean {

            //是否开启分享赠送功能，1开启，0关闭
            private String shareOrNot;

            private String sharePicture;//分享标题图
            private String shareTitle;//标题
            /**
             * Text like shareOrNot, so it needs the same equals test rather than an int
             * comparison.
             */
            private String type;//1 首页分享 2活动详情分享

            private String shareContent;            //分享内容
            private String shareUrl;                //分享地址

            public String getSharePicture() {
                return sharePicture;
            }

            public void setSharePicture(String sharePicture) {
                this.sharePicture = sharePicture;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareOrNot() {
                return shareOrNot;
            }

            public void setShareOrNot(String shareOrNot) {
                this.shareOrNot = shareOrNot;
            }
        }
    }
}
