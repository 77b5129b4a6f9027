/*
 * Stands in for the SMS service the backend sends verification codes through. Nothing is sent:
 * each code is printed to stdout and kept, so a tester can read it (StubServer.lastSmsCode).
 * Only the latest code of a phone is accepted, once, within ten minutes.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class SmsService {
    private static final long VALID_MS = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, Long> sentAt = new HashMap<>();

    private SmsService() {
    }

    static synchronized void send(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone, code);
        sentAt.put(phone, System.currentTimeMillis());
        System.out.println("SMS code for " + phone + ": " + code);
    }

    static synchronized String last(String phone) {
        return codes.get(phone);
    }

    /** True when code is the phone's latest one and still fresh; it can't be used again. */
    static synchronized boolean check(String phone, String code) {
        Long at = sentAt.get(phone);
        if (at == null || !code.equals(codes.get(phone)) || System.currentTimeMillis() - at > VALID_MS) {
            return false;
        }
        sentAt.remove(phone);
        return true;
    }

    static synchronized void clear() {
        codes.clear();
        sentAt.clear();
    }
}
