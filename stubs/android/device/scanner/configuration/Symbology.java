// Stand-in for the vendor platform SDK's android.device.scanner.configuration.Symbology: the barcode
// symbologies the scan engine knows, by their SDK number.
package android.device.scanner.configuration;

public enum Symbology {
    NONE(-1), AZTEC(0), CHINESE25(1), CODABAR(2), CODE11(3), CODE32(4), CODE39(5), CODE93(6), CODE128(7),
    COMPOSITE_CC_AB(8), COMPOSITE_CC_C(9), DATAMATRIX(10), DISCRETE25(11), EAN8(12), EAN13(13), GS1_14(14),
    GS1_128(15), GS1_EXP(16), GS1_LIMIT(17), INTERLEAVED25(18), MATRIX25(19), MAXICODE(20), MICROPDF417(21),
    MSI(22), PDF417(23), POSTAL_4STATE(24), QRCODE(25), TRIOPTIC(26), UPCA(27), UPCE(28), UPCE1(29),
    HANXIN(30), DOTCODE(31), MICROQR(32);

    private final int value;

    Symbology(int value) {
        this.value = value;
    }

    public static Symbology fromInt(int value) {
        for (Symbology s : values()) {
            if (s.value == value) return s;
        }
        return NONE;
    }
}
