/*
 * Declares an empty marker interface for barcode decoders; it has no methods.
 */
package eu.branebex.labs.android.camview.scanner.decoder;

public interface BarcodeDecoder
{
}
