/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.allatia.yaqi.store.bean;

import java.io.Serializable;

public class FuKuanBean implements Serializable {

}
