/*
 * The constructor takes the first GIF writer ImageIO offers, builds one image-metadata tree with a
 * graphic control block and a NETSCAPE application block, and opens a write sequence on the given
 * stream. Every frame then goes out with that same metadata, so all frames share one delay and one
 * loop setting. Calls must come in the order: constructor, writeToSequence once per frame, then
 * close.
 */
package engine;

import java.awt.image.RenderedImage;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

/**
 * Schreibt Bilder nacheinander als animiertes GIF. Die Verzögerung (in Hundertstelsekunden) und
 * das Wiederholen stehen in den Metadaten jedes Bildes.
 */
public class GifSequenceWriter {

	private ImageWriter writer;
	private ImageWriteParam param;
	private IIOMetadata metadata;

	public GifSequenceWriter(ImageOutputStream output, int imageType, int delay, boolean loop) throws IOException {
		writer = ImageIO.getImageWritersBySuffix("gif").next();
		param = writer.getDefaultWriteParam();
		// The default metadata for imageType is the base that the two extension nodes are merged
		// into by setFromTree below.
		metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromBufferedImageType(imageType), param);
		String format = metadata.getNativeMetadataFormatName();
		IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(format);

		IIOMetadataNode control = new IIOMetadataNode("GraphicControlExtension");
		// With disposal "none", each frame stays as drawn beneath the next one.
		control.setAttribute("disposalMethod", "none");
		control.setAttribute("userInputFlag", "FALSE");
		control.setAttribute("transparentColorFlag", "FALSE");
		control.setAttribute("delayTime", Integer.toString(delay));
		control.setAttribute("transparentColorIndex", "0");
		root.appendChild(control);

		// NETSCAPE2.0: Anzahl der Wiederholungen, 0 heißt endlos
		IIOMetadataNode applications = new IIOMetadataNode("ApplicationExtensions");
		IIOMetadataNode application = new IIOMetadataNode("ApplicationExtension");
		application.setAttribute("applicationID", "NETSCAPE");
		application.setAttribute("authenticationCode", "2.0");
		application.setUserObject(new byte[] { 1, 0, (byte) (loop ? 0 : 1) });
		applications.appendChild(application);
		root.appendChild(applications);
		metadata.setFromTree(format, root);

		writer.setOutput(output);
		// Must run before any writeToSequence; null means no stream metadata is passed.
		writer.prepareWriteSequence(null);
	}

	public void writeToSequence(RenderedImage img) throws IOException {
		// The shared metadata object is reused for every frame, so a later change to it would
		// affect all frames written afterwards.
		writer.writeToSequence(new IIOImage(img, null, metadata), param);
	}

	public void close() throws IOException {
		writer.endWriteSequence();
	}
}
