package biz.syriro.restaurant.poscds;

import java.nio.charset.StandardCharsets;

/** The checksum that ends a PromptPay (EMV QR) payload: CRC-16/CCITT-FALSE. */
public class CRC16 {

    /** CRC of the string's bytes (poly 0x1021, init 0xFFFF) as four upper-case hex digits. */
    public static String checksum(String strData) {
        int crc = 0xFFFF;
        for (byte b : strData.getBytes(StandardCharsets.UTF_8)) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return String.format("%04X", crc & 0xFFFF);
    }
}
