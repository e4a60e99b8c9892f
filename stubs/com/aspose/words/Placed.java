// Internal to the Aspose.Words stand-in: a run placed on a laid-out page, x from the left edge
// and the baseline from the top edge, in points (see PdfFile.layout).
package com.aspose.words;

record Placed(String text, boolean bold, float x, float baseline) {
}
