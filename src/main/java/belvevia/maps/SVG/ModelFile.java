/*
 * Holds one map's name and location with its SVG bytes and Java source bytes.
 */
package belvevia.maps.SVG;

public class ModelFile {
    public String folder;
    public String name;
    public String extension;
    public String mime;
    public byte[] dataSVG;
    public byte[] dataJAVA;
}
