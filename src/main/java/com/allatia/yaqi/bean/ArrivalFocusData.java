/*
 * Nested data tree: the top level holds datas alongside serverTime and flag. DatasBean holds a
 * role, a share multiple, share settings and a register record. That record holds a rule with
 * scalar amounts and four lists of model entries, two of which carry their own detail lists. Every
 * class keeps private fields behind getter and setter pairs with no checks or logic, so values are
 * returned exactly as they were set.
 */
package com.allatia.yaqi.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/**
 * Adds datas, serverTime and flag to whatever BaseBean declares; no method here calls into the
 * superclass.
 */
public class ArrivalFocusData extends BaseBean {

    /**
     * Null until set, and every nested object field below also starts as null, so a caller walking
     * down the tree must check for null at each level.
     */
    private DatasBean datas;
    /**
     * Kept as the raw String; nothing here parses it into a date or number, so its format is
     * whatever the setter received.
     */
    private String serverTime;
    /**
     * Also a raw String that this class never compares or interprets.
     */
    private String flag;


    /**
     * Returns the stored DatasBean itself rather than a copy, so changes made through the returned
     * object show up in this bean as well.
     */
    public DatasBean getDatas() {
        return datas;
    }

    /**
     * Replaces the whole nested tree in one step; null is accepted and clears it.
     */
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
     * Static nested class, so it holds no reference to an ArrivalFocusData and can be created on
     * its own through its implicit no-argument constructor.
     */
    public static class DatasBean {

        /**
         * role and shareMultiple read 0 when never set, which cannot be told apart from a real 0.
         * RegisterBOBean and the model entries carry their own role or shareMultiple fields, and
         * nothing here keeps them in step with these.
         */
        private int role;
        private int shareMultiple;
        private RegisterBOBean registerBO;
        private ShareBOBean shareBO;

        /**
         * Returns null until setShareBO has been called with a value.
         */
        public ShareBOBean getShareBO() {
            return shareBO;
        }

        public void setShareBO(ShareBOBean shareBO) {
            this.shareBO = shareBO;
        }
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

        /**
         * The register record passes through the getter and setter by reference, with no copy on
         * the way in or out.
         */
        public RegisterBOBean getRegisterBO() {
            return registerBO;
        }

        public void setRegisterBO(RegisterBOBean registerBO) {
            this.registerBO = registerBO;
        }

        /**
         * A different class from ActivityListBean.RecordsBean.ShareBOBean even though the simple
         * name matches. Here shareOrNot and type are Strings, while there they are Object, so the
         * import decides which shape a caller gets.
         */
        public static class ShareBOBean{

            private String shareContent;
            private String shareUrl;
            private String sharePicture;
            private String shareTitle;
            /**
             * shareOrNot is a String rather than a boolean, so any text is stored, and no value is
             * read as yes or no here.
             */
            private String shareOrNot;
            private String type;

            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            /**
             * shareUrl and sharePicture are stored as given; nothing checks that they are
             * well-formed.
             */
            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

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

            public String getShareOrNot() {
                return shareOrNot;
            }

            public void setShareOrNot(String shareOrNot) {
                this.shareOrNot = shareOrNot;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Static nested class under DatasBean. Its int fields orderQuantity, isShare and role
         * default to 0, and its String and rule fields default to null.
         */
        public static class RegisterBOBean {

            private String userid;
            private String personid;
            private String registerOrOrder;
            private String tenantid;
            private int orderQuantity;
            /**
             * isShare is an int, not a boolean, so values other than 0 and 1 are stored and
             * returned unchanged.
             */
            private int isShare;
            private String currentAccount;
            private String currentAccountPersonName;
            private String currentAccountPersonPhone;
            /**
             * recordId, orderId and anotherPersonid are free-form Strings; no method here links
             * them to other beans or checks that they refer to anything.
             */
            private String recordId;
            private String orderId;
            private String anotherPersonid;
            private RegisteredRuleBOBean registeredRuleBO;
            /**
             * Independent of DatasBean.role; setting one never changes the other.
             */
            private int role;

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

            /**
             * Returns the stored count without a range check, so a negative value set through
             * setOrderQuantity comes back unchanged.
             */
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

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getAnotherPersonid() {
                return anotherPersonid;
            }

            public void setAnotherPersonid(String anotherPersonid) {
                this.anotherPersonid = anotherPersonid;
            }

            /**
             * Hands back the same rule object, so edits to its lists through this reference change
             * what every holder of this RegisterBOBean sees.
             */
            public RegisteredRuleBOBean getRegisteredRuleBO() {
                return registeredRuleBO;
            }

            public void setRegisteredRuleBO(RegisteredRuleBOBean registeredRuleBO) {
                this.registeredRuleBO = registeredRuleBO;
            }

            /**
             * Rule for one register record: ids, scalar amounts and four separate model lists. Any
             * list may be null when never set, and nothing here requires exactly one to be filled
             * or ties the choice of list to sendWay or sendModel.
             */
            public static class RegisteredRuleBOBean {

                private String ruleId;
                private String activityId;
                private int level;
                private int role;
                private int sendWay;
                /**
                 * amount, registerAmount and freezeAmount read 0.0 when unset, which a reader
                 * cannot tell apart from a real zero.
                 */
                private double amount;
                private int sendModel;
                private double registerAmount;
                private double freezeAmount;
                /**
                 * One list field per model type below; each getter returns the list reference
                 * itself, so adding or removing entries through it edits this rule.
                 */
                private List<FixedModelBOListBean> fixedModelBOList;
                private List<ProbabilityModelBOListBean> probabilityModelBOList;
                private List<ScopeModelBOListBean> scopeModelBOList;
                private List<MeetModelBOListBean> meetModelBOList;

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

                public void setFixedModelBOList(List<FixedModelBOListBean> fixedModelBOList) {
                    this.fixedModelBOList = fixedModelBOList;
                }

                public List<ProbabilityModelBOListBean> getProbabilityModelBOList() {
                    return probabilityModelBOList;
                }

                public void setProbabilityModelBOList(List<ProbabilityModelBOListBean> probabilityModelBOList) {
                    this.probabilityModelBOList = probabilityModelBOList;
                }

                public List<ScopeModelBOListBean> getScopeModelBOList() {
                    return scopeModelBOList;
                }

                public void setScopeModelBOList(List<ScopeModelBOListBean> scopeModelBOList) {
                    this.scopeModelBOList = scopeModelBOList;
                }

                public List<MeetModelBOListBean> getMeetModelBOList() {
                    return meetModelBOList;
                }

                public void setMeetModelBOList(List<MeetModelBOListBean> meetModelBOList) {
                    this.meetModelBOList = meetModelBOList;
                }

                /**
                 * Fixed entry whose ruleId is its own copy; nothing checks that it matches the
                 * enclosing rule's ruleId.
                 */
                public static class FixedModelBOListBean {

                    private String modelId;
                    private String ruleId;
                    /**
                     * fixedOrders is an int count and sendAmount a double; both are stored without
                     * range checks.
                     */
                    private int fixedOrders;
                    private double sendAmount;
                    private int shareMultiple;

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
                 * Probability entry with a start order and its own list of DetailBOListBean rows
                 * that point back through modelId. That link is data only, and nothing here
                 * verifies it.
                 */
                public static class ProbabilityModelBOListBean {

                    private String modelId;
                    private String ruleId;
                    private int startOrder;
                    private int shareMultiple;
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

                    public int getStartOrder() {
                        return startOrder;
                    }

                    public void setStartOrder(int startOrder) {
                        this.startOrder = startOrder;
                    }

                    public int getShareMultiple() {
                        return shareMultiple;
                    }

                    public void setShareMultiple(int shareMultiple) {
                        this.shareMultiple = shareMultiple;
                    }

                    public List<DetailBOListBean> getDetailBOList() {
                        return detailBOList;
                    }

                    public void setDetailBOList(List<DetailBOListBean> detailBOList) {
                        this.detailBOList = detailBOList;
                    }

                    /**
                     * Detail row for a probability entry, holding an amount and its probability as
                     * doubles.
                     */
                    public static class DetailBOListBean {

                        private String detailId;
                        private String modelId;
                        private double sendAmount;
                        /**
                         * Stored as given; nothing checks that it lies between 0 and 1, or that
                         * the rows of one detailBOList add up to any total.
                         */
                        private double probability;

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

                        public double getSendAmount() {
                            return sendAmount;
                        }

                        public void setSendAmount(double sendAmount) {
                            this.sendAmount = sendAmount;
                        }

                        public double getProbability() {
                            return probability;
                        }

                        public void setProbability(double probability) {
                            this.probability = probability;
                        }
                    }
                }

                /**
                 * Scope entry that, unlike the probability entry, also carries sendAmount and
                 * orderAmount directly. Its rows use DetailBOListBeanX, a separate class with a
                 * different field set.
                 */
                public static class ScopeModelBOListBean {

                    private String modelId;
                    private String ruleId;
                    private double sendAmount;
                    private int shareMultiple;
                    /**
                     * orderAmount is an int, while sendAmount beside it is a double.
                     */
                    private int orderAmount;
                    private List<DetailBOListBeanX> detailBOList;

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

                    public List<DetailBOListBeanX> getDetailBOList() {
                        return detailBOList;
                    }

                    public void setDetailBOList(List<DetailBOListBeanX> detailBOList) {
                        this.detailBOList = detailBOList;
                    }

                    /**
                     * Has orders and total in place of probability. It shares detailId, modelId
                     * and sendAmount with DetailBOListBean but is not related to it by type, so
                     * one cannot stand in for the other.
                     */
                    public static class DetailBOListBeanX {

                        private String detailId;
                        private String modelId;
                        /**
                         * orders is a String, unlike the int order fields elsewhere in this tree,
                         * so any numeric use needs parsing by the caller, and parsing fails on
                         * text that is not a number.
                         */
                        private String orders;
                        private double sendAmount;
                        private double total;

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

                /**
                 * Entry bounded by startOrder and endOrder, with a startFee and an increase. No
                 * formula combining them lives in this class, and nothing checks that startOrder
                 * is not greater than endOrder.
                 */
                public static class MeetModelBOListBean {

                    private String modelId;
                    private String ruleId;
                    private int startOrder;
                    private int orderMantissa;
                    private double startFee;
                    private double increase;
                    private int endOrder;
                    private int shareMultiple;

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

                    public int getStartOrder() {
                        return startOrder;
                    }

                    public void setStartOrder(int startOrder) {
                        this.startOrder = startOrder;
                    }

                    public int getOrderMantissa() {
                        return orderMantissa;
                    }

                    public void setOrderMantissa(int orderMantissa) {
                        this.orderMantissa = orderMantissa;
                    }

                    public double getStartFee() {
                        return startFee;
                    }

                    public void setStartFee(double startFee) {
                        this.startFee = startFee;
                    }

                    public double getIncrease() {
                        return increase;
                    }

                    public void setIncrease(double increase) {
                        this.increase = increase;
                    }

                    public int getEndOrder() {
                        return endOrder;
                    }

                    public void setEndOrder(int endOrder) {
                        this.endOrder = endOrder;
                    }

                    /**
                     * This shareMultiple is separate from the one in DatasBean and from those in
                     * the other model types; this bean never compares them.
                     */
                    public int getShareMultiple() {
                        return shareMultiple;
                    }

                    public void setShareMultiple(int shareMultiple) {
                        this.shareMultiple = shareMultiple;
                    }
                }
            }
        }
    }
}
