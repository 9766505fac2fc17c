/*
 * Serializable base that most model classes here extend; it declares no state.
 */
package br.com.evridor.drm;

import java.io.Serializable;

public class BaseModel implements Serializable{
    private static final long serialVersionUID = 1L;

}
