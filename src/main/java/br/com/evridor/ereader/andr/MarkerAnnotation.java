/*
 * Annotation type with no elements; with no @Retention, reflection cannot read it at runtime.
 */
package br.com.evridor.ereader.andr;

public @interface MarkerAnnotation
{

}
