/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.jalnoria.attorneyuser.bean.base;

import java.io.Serializable;

public class GetLawBean implements Serializable {
}
