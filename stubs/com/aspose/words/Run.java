// Internal to the Aspose.Words stand-in (plays the part of Aspose's Run node): a piece of
// text with one formatting, bold or not.
package com.aspose.words;

record Run(String text, boolean bold) {
}
