package com.allatia.yaqi.bean;

/**
 *  这单评价的信息
 */
public class EvaInfoBean {
    /**
     * Unlike most beans here, this is not Serializable. starLevel reads 0 when it was never set.
     */
    public int starLevel;//	int	车星级
    public String content;//	string	评论内容
    public String orderComment;//	string	评价标签
}
