function [f, amp, phase, fpeak, apeak, fmean, frms, fstd] = fft_domain(x, fs)
%FFT_DOMAIN One-sided spectrum of signal x sampled at fs Hz (1 when left out): frequencies f,
%   amplitudes amp and phases phase, the peak frequency fpeak and amplitude apeak, and the mean,
%   root mean square and standard deviation of the frequency weighted by power amp.^2.
%   Text inputs, as from the command line, are read as numbers.
if ischar(x)
    x = str2num(x);
end
if nargin < 2
    fs = 1;
elseif ischar(fs)
    fs = str2num(fs);
end
x = x(:).';
N = numel(x);
X = fft(x);
n = floor(N / 2) + 1;
f = (0:n-1) * fs / N;
amp = abs(X(1:n)) / N;
last = n - (mod(N, 2) == 0);
amp(2:last) = 2 * amp(2:last);
phase = angle(X(1:n));
[apeak, k] = max(amp);
fpeak = f(k);
p = amp .^ 2;
fmean = sum(f .* p) / sum(p);
frms = sqrt(sum(f .^ 2 .* p) / sum(p));
fstd = sqrt(sum((f - fmean) .^ 2 .* p) / sum(p));
